/*
 * Checks ModelHelper's three loaders against the data they read, under Robolectric so Android
 * resources can be used. The tests expect champions of other sets and those flagged soon to be
 * left out, weapon names to match WeaponEnum, and compos to be kept by tier with their champions
 * and replacements filled in from the champion list.
 */
package com.wellarex.tftcompanion.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.model.CompoReplacement;
import com.wellarex.tftcompanion.model.Weapon;
import com.wellarex.tftcompanion.model.WeaponEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelHelperTest {

    /**
     * Keeps list order, so comparing the result with Arrays.asList checks which champions there
     * are and their order.
     */
    private static List<String> names(List<Character> characters) {
        List<String> names = new ArrayList<>();
        for (Character character : characters) {
            names.add(character.getName());
        }
        return names;
    }

    @Test
    public void championsOfOtherSetsOrFlaggedSoonAreLeftOut() {
        // Lissandra is only in set 5 and Gwen is soon; Vayne, in sets 5 and 5.5, comes once
        assertEquals(Arrays.asList("Aatrox", "Gragas", "Kha'Zix", "Poppy", "Vayne", "Ziggs", "Lulu", "Sett", "Soraka",
                "Nidalee", "Karma", "Kennen", "Teemo", "Viego"), names(ModelHelper.loadCharacters()));
    }

    @Test
    public void everyWeaponOfTheCurrentSetNamesAnItemOfTheCatalogue() {
        List<Weapon> weapons = ModelHelper.loadWeapons();
        // Expects exactly nine more weapons than WeaponEnum has constants; for example, an enum
        // with 50 constants needs 59 loaded weapons.
        assertEquals(9 + WeaponEnum.values().length, weapons.size());
        for (Weapon weapon : weapons) {
            // Only weapons that have a combine recipe must match a WeaponEnum constant; those with
            // a null combine are not checked.
            if (weapon.getCombine() != null) {
                // The weapon's name is the failure message, so a failing run shows which weapon
                // has no constant.
                assertTrue(weapon.getName(), WeaponEnum.getWeaponByName(weapon.getName()) != null);
            }
        }
    }

    @Test
    public void composOfTiersOneToThreeAreKeptWithTheirChampionsCompletedAndReplacementsResolved() {
        List<Compo> compos = ModelHelper.loadCompos();
        // The tier 4 compo, listed second and without replacements, is dropped and stops nothing
        assertEquals(3, compos.size());
        assertEquals(Arrays.asList("Dawnbringer Skirmishers", "Redeemed Rangers", "Hellion Invokers"),
                Arrays.asList(compos.get(0).getName(), compos.get(1).getName(), compos.get(2).getName()));

        // Index 3 is the first compo's fourth champion. Its cost and traits are expected to be
        // completed from the champion list, while its objects stay the compo's two items, apart
        // from the three default ones.
        Character karma = compos.get(0).getCharacters().get(3);
        assertEquals("Karma", karma.getName());
        assertEquals(3, karma.getCost());
        assertEquals(Arrays.asList("Dawnbringer"), karma.getOrigin());
        assertEquals(Arrays.asList("Invoker"), karma.getType());
        assertEquals(Arrays.asList("Blue Buff", "Jeweled Gauntlet"), karma.getObjects());
        assertEquals(Arrays.asList("Blue Buff", "Jeweled Gauntlet", "Spear of Shojin"), karma.getDefaultObjects());
        Character gragas = compos.get(0).getCharacters().get(2);
        // Gragas is expected to have no default objects at all: null, not an empty list.
        assertNull(gragas.getDefaultObjects());

        CompoReplacement replacement = compos.get(2).getReplacements().get(0);
        assertEquals(Arrays.asList("Poppy"), names(replacement.getOutCharacters()));
        assertEquals(Arrays.asList("Aatrox", "Sett"), names(replacement.getInCharacters()));
        // Aatrox's cost of 1 shows that incoming replacement champions are resolved to full
        // champion entries, not kept as bare names.
        assertEquals(1, replacement.getInCharacters().get(0).getCost());
    }
}
