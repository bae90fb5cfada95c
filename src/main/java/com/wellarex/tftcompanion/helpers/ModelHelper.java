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
import java.util.Iterator;
import java.util.List;

public class ModelHelper {
    private static final String TAG = "ModelHelper";

    public static List<Character> loadCharacters() {
        ArrayList arrayList = new ArrayList();
        try {
            // A character is added once for each set entry equal to CURRENT_SET, so a duplicated
            // entry adds it twice. Characters flagged soon are always skipped.
            for (Character character : new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("characters.json"), new TypeReference<List<Character>>() {
            })) {
                for (Float f : character.getSet()) {
                    if (!character.isSoon() && f.floatValue() == Constants.CURRENT_SET) {
                        arrayList.add(character);
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse error is only logged. The caller gets whatever was gathered before
            // it, which may be an empty list.
            Log.w(TAG, e);
        }
        Log.i("Info", "Nombre de champions : " + arrayList.size());
        return arrayList;
    }

    public static List<Weapon> loadWeapons() {
        ArrayList arrayList = new ArrayList();
        try {
            for (Weapon weapon : new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("weapons.json"), new TypeReference<List<Weapon>>() {
            })) {
                for (Float f : weapon.getSet()) {
                    // Same per-entry rule as loadCharacters: a weapon listing the current set
                    // twice is returned twice. There is no soon filter here.
                    if (f.floatValue() == Constants.CURRENT_SET) {
                        arrayList.add(weapon);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return arrayList;
    }

    public static List<Compo> loadCompos() {
        // Champions are reloaded from assets on every call and are used only for lookup.
        List<Character> listLoadCharacters = loadCharacters();
        ArrayList arrayList = new ArrayList();
        try {
            List<Compo> list = new ObjectMapper().readValue(TftApplication.getContext().getAssets().open("compositions.json"), new TypeReference<List<Compo>>() {
            });
            for (Compo compo : list) {
                for (Character character : compo.getCharacters()) {
                    Iterator<Character> it = listLoadCharacters.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Character next = it.next();
                        // Only the first equal champion is copied. Its objects become the compo
                        // character's default objects. Compo characters with no match keep the
                        // values read from compositions.json.
                        if (next.equals(character)) {
                            character.setCost(next.getCost());
                            character.setOrigin(next.getOrigin());
                            character.setType(next.getType());
                            character.setDefaultObjects(next.getObjects());
                            break;
                        }
                    }
                }
                for (CompoReplacement compoReplacement : compo.getReplacements()) {
                    // Both lists are reset to empty, non-null lists. Replacements that are not
                    // resolved below still hold empty lists.
                    compoReplacement.setOutCharacters(new ArrayList());
                    compoReplacement.setInCharacters(new ArrayList());
                    // A replacement is resolved only when it has exactly one out name and at least
                    // one in name.
                    if (compoReplacement.getOut().size() == 1 && !compoReplacement.getIn().isEmpty()) {
                        Iterator<Character> it2 = listLoadCharacters.iterator();
                        while (it2.hasNext()) {
                            Character next2 = it2.next();
                            if (compoReplacement.getOut().get(0).equals(next2.getName())) {
                                compoReplacement.getOutCharacters().add(next2);
                            }
                            // Every in name is checked against each champion. A name repeated in
                            // getIn adds that champion once per repeat.
                            for (String in : compoReplacement.getIn()) {
                                if (in.equals(next2.getName())) {
                                    compoReplacement.getInCharacters().add(next2);
                                }
                            }
                        }
                    }
                }
            }
            // Enrichment runs on every compo before filtering. Only tiers 1 to 3 in the current
            // set are kept, once per matching set entry.
            for (Compo compo2 : list) {
                for (Float next3 : compo2.getSet()) {
                    if ((compo2.getTier() == 1 || compo2.getTier() == 2 || compo2.getTier() == 3) && next3.floatValue() == Constants.CURRENT_SET) {
                        arrayList.add(compo2);
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return arrayList;
    }
}
