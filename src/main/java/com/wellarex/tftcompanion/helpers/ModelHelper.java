/*
 * Reads champion, weapon and team-composition lists from bundled JSON assets with Jackson and
 * keeps only entries tagged with the current set. Compositions are loaded after the champion list
 * and enriched from it: each compo character gets cost, origin, type and default objects copied
 * from its matching champion, and each replacement gets its champions resolved by name. Every
 * loader logs and swallows any exception and returns whatever it has collected.
 */
package com.wellarex.tftcompanion.helpers;

import android.util.Log;

import com.wellarex.tftcompanion.TftApplication;
import com.wellarex.tftcompanion.model.Character;
import com.wellarex.tftcompanion.model.Compo;
import com.wellarex.tftcompanion.model.CompoReplacement;
import com.wellarex.tftcompanion.model.Weapon;
import com.wellarex.tftcompanion.utils.Constants;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class ModelHelper {
    private static final String TAG = "ModelHelper";

    public static List<Character> loadCharacters() {
        List<Character> characters = new ArrayList<>();
        try {
            for (Character character : new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("characters.json"), new TypeReference<List<Character>>() {
            })) {
                for (Float set : character.getSet()) {
                    // An entry is added once per matching value in its set list, so a set value
                    // listed twice yields two copies; champions flagged as soon are skipped.
                    if (!character.isSoon() && set == Constants.CURRENT_SET) {
                        characters.add(character);
                    }
                }
            }
        } catch (Exception e) {
            // On a read or parse failure the returned list holds whatever was added before the
            // exception, often nothing.
            Log.w(TAG, e);
        }
        Log.i("Info", "Nombre de champions : " + characters.size());
        return characters;
    }

    public static List<Weapon> loadWeapons() {
        List<Weapon> weapons = new ArrayList<>();
        try {
            for (Weapon weapon : new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("weapons.json"), new TypeReference<List<Weapon>>() {
            })) {
                for (Float set : weapon.getSet()) {
                    if (set == Constants.CURRENT_SET) {
                        weapons.add(weapon);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return weapons;
    }

    public static List<Compo> loadCompos() {
        // Only current-set, non-soon champions can enrich compo characters; unmatched characters
        // keep the values read from JSON.
        List<Character> champions = loadCharacters();
        List<Compo> compos = new ArrayList<>();
        try {
            List<Compo> allCompos = new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("compositions.json"), new TypeReference<List<Compo>>() {
            });
            for (Compo compo : allCompos) {
                for (Character character : compo.getCharacters()) {
                    for (Character champion : champions) {
                        if (champion.equals(character)) {
                            character.setCost(champion.getCost());
                            character.setOrigin(champion.getOrigin());
                            character.setType(champion.getType());
                            // The champion's own object list becomes the compo character's default
                            // objects, which HomeActivity shows in its second object section.
                            character.setDefaultObjects(champion.getObjects());
                            break;
                        }
                    }
                }
                for (CompoReplacement compoReplacement : compo.getReplacements()) {
                    // Both resolved lists are reset for every replacement, so a replacement that
                    // fails the check below ends up with empty lists rather than null.
                    compoReplacement.setOutCharacters(new ArrayList<>());
                    compoReplacement.setInCharacters(new ArrayList<>());
                    if (compoReplacement.getOut().size() == 1 && !compoReplacement.getIn().isEmpty()) {
                        for (Character champion : champions) {
                            if (compoReplacement.getOut().get(0).equals(champion.getName())) {
                                compoReplacement.getOutCharacters().add(champion);
                            }
                            // Because champions drive the outer loop, in-characters come out in
                            // champion-list order, not in the order of the names in getIn.
                            for (String in : compoReplacement.getIn()) {
                                if (in.equals(champion.getName())) {
                                    compoReplacement.getInCharacters().add(champion);
                                }
                            }
                        }
                    }
                }
            }
            // Enrichment has already run over every compo; only now are those with tier 1 to 3 and
            // the current set kept, each once per matching set entry.
            for (Compo compo : allCompos) {
                for (Float set : compo.getSet()) {
                    if ((compo.getTier() == 1 || compo.getTier() == 2 || compo.getTier() == 3) && set == Constants.CURRENT_SET) {
                        compos.add(compo);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return compos;
    }
}
