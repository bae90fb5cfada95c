/*
 * Catalogue of combined items, where each constant bundles Android resource ids for a display
 * name, an image and an effect description, the two component ItemEnum values it is built from,
 * two buff string ids and a tier. Callers get every constant through getWeapons, or find one by
 * name through getWeaponByName or equalsTo. Both name checks run the constant's identifier and the
 * other name through StringHelper.formatLowerCase and compare the results, so they match on the
 * identifier text and never on the resource ids. The tier starts at -1 on every constant and is
 * the only value with a setter, so it acts as process-wide mutable state.
 */
package com.wellarex.tftcompanion.model;

import com.wellarex.tftcompanion.R;
import com.wellarex.tftcompanion.utils.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each constant is one shared instance per process, so any state changed on it through setTier is
 * seen by every holder of that constant.
 */
public enum WeaponEnum {
    /**
     * Arguments run in constructor order: display name string id, drawable id, first and second
     * component, effect text string id, first buff string id, second buff string id, then the
     * starting tier. A 0 in a buff slot means that slot lists no bonus.
     */
    BLOODTHIRSTER(R.string.weapon_bloodthirster, R.drawable.bloodthirster, ItemEnum.BFSWORD, ItemEnum.NEGATRONCLOAK, R.string.effect_bloodthirster, R.string.effect_damage, R.string.effect_magic_resist, -1),
    GUARDIANANGEL(R.string.weapon_guardianangel, R.drawable.guardianangel, ItemEnum.BFSWORD, ItemEnum.CHAINVEST, R.string.effect_guardianangel, R.string.effect_damage, R.string.effect_armor, -1),
    HEXTECHGUNBLADE(R.string.weapon_hextechgunblade, R.drawable.hextechgunblade, ItemEnum.BFSWORD, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_hextechgunblade, R.string.effect_damage, R.string.effect_magic_damage, -1),
    INFINITYEDGE(R.string.weapon_infinityedge, R.drawable.infinityedge, ItemEnum.BFSWORD, ItemEnum.SPARRINGGLOVES, R.string.effect_infinityedge, R.string.effect_damage, R.string.effect_double_critical_strike, -1),
    /**
     * When both components are the same item, the entry uses a doubled buff in buff1 and leaves
     * buff2 at 0; for example DEATHBLADE pairs BFSWORD with BFSWORD, so buff1 is
     * effect_double_damage and buff2 is 0.
     */
    DEATHBLADE(R.string.weapon_deathblade, R.drawable.deathblade, ItemEnum.BFSWORD, ItemEnum.BFSWORD, R.string.effect_deathblade, R.string.effect_double_damage, 0, -1),
    SPEAROFSHOJIN(R.string.weapon_spearofshojin, R.drawable.spearofshojin, ItemEnum.BFSWORD, ItemEnum.TEAROFTHEGODDESS, R.string.effect_spearofshojin, R.string.effect_mana, R.string.effect_damage, -1),
    GIANTSLAYER(R.string.weapon_giantslayer, R.drawable.giantslayer, ItemEnum.BFSWORD, ItemEnum.RECURVEBOW, R.string.effect_giantslayer, R.string.effect_damage, R.string.effect_attack_speed, -1),
    ZEKESHERALD(R.string.weapon_zekesherald, R.drawable.zekesherald, ItemEnum.BFSWORD, ItemEnum.GIANTSBELT, R.string.effect_zekesherald, R.string.effect_damage, R.string.effect_health, -1),
    FROZENHEART(R.string.weapon_frozenheart, R.drawable.frozenheart, ItemEnum.CHAINVEST, ItemEnum.TEAROFTHEGODDESS, R.string.effect_frozenheart, R.string.effect_armor, R.string.effect_mana, -1),
    LOCKETOFTHEIRONSOLARI(R.string.weapon_locketoftheironsolari, R.drawable.locketoftheironsolari, ItemEnum.CHAINVEST, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_locketoftheironsolari, R.string.effect_armor, R.string.effect_magic_damage, -1),
    TITANSRESOLVE(R.string.weapon_titansresolve, R.drawable.titansresolve, ItemEnum.CHAINVEST, ItemEnum.RECURVEBOW, R.string.effect_titansresolve, R.string.effect_armor, R.string.effect_attack_speed, -1),
    SUNFIRECAPE(R.string.weapon_sunfirecape, R.drawable.sunfirecape, ItemEnum.CHAINVEST, ItemEnum.GIANTSBELT, R.string.effect_sunfirecape, R.string.effect_health, R.string.effect_armor, -1),
    GARGOYLESTONEPLATE(R.string.weapon_gargoylestoneplate, R.drawable.gargoylestoneplate, ItemEnum.CHAINVEST, ItemEnum.NEGATRONCLOAK, R.string.effect_gargoylestoneplate, R.string.effect_armor, R.string.effect_magic_resist, -1),
    BRAMBLEVEST(R.string.weapon_bramblevest, R.drawable.bramblevest, ItemEnum.CHAINVEST, ItemEnum.CHAINVEST, R.string.effect_bramblevest, R.string.effect_double_armor, 0, -1),
    MORELLONOMICON(R.string.weapon_morellonomicon, R.drawable.morellonomicon, ItemEnum.GIANTSBELT, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_morellonomicon, R.string.effect_magic_damage, R.string.effect_health, -1),
    REDEMPTION(R.string.weapon_redemption, R.drawable.redemption, ItemEnum.GIANTSBELT, ItemEnum.TEAROFTHEGODDESS, R.string.effect_redemption, R.string.effect_health, R.string.effect_mana, -1),
    WARMOGSARMOR(R.string.weapon_warmogsarmor, R.drawable.warmogsarmor, ItemEnum.GIANTSBELT, ItemEnum.GIANTSBELT, R.string.effect_warmogsarmor, R.string.effect_double_health, 0, -1),
    ZEPHYR(R.string.weapon_zephyr, R.drawable.zephyr, ItemEnum.GIANTSBELT, ItemEnum.NEGATRONCLOAK, R.string.effect_zephyr, R.string.effect_health, R.string.effect_magic_resist, -1),
    GUINSOOSRAGEBLADE(R.string.weapon_guinsoosrageblade, R.drawable.guinsoosrageblade, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.RECURVEBOW, R.string.effect_guinsoosrageblade, R.string.effect_attack_speed, R.string.effect_magic_damage, -1),
    IONICSPARK(R.string.weapon_ionicspark, R.drawable.ionicspark, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.NEGATRONCLOAK, R.string.effect_ionicspark, R.string.effect_magic_resist, R.string.effect_magic_damage, -1),
    ARCHANGELSSTAFF(R.string.weapon_archangelsstaff, R.drawable.archangelsstaff, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.TEAROFTHEGODDESS, R.string.effect_archangelsstaff, R.string.effect_magic_damage, R.string.effect_mana, -1),
    RABADONSDEATHCAP(R.string.weapon_rabadonsdeathcap, R.drawable.rabadonsdeathcap, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_rabadonsdeathcap, R.string.effect_double_magic_damage, 0, -1),
    DRAGONSCLAW(R.string.weapon_dragonsclaw, R.drawable.dragonsclaw, ItemEnum.NEGATRONCLOAK, ItemEnum.NEGATRONCLOAK, R.string.effect_dragonsclaw, R.string.effect_double_magic_resist, 0, -1),
    RUNAANSHURRICANE(R.string.weapon_runaanshurricane, R.drawable.runaanshurricane, ItemEnum.NEGATRONCLOAK, ItemEnum.RECURVEBOW, R.string.effect_runaanshurricane, R.string.effect_magic_resist, R.string.effect_attack_speed, -1),
    RAPIDFIRECANNON(R.string.weapon_rapidfirecannon, R.drawable.rapidfirecannon, ItemEnum.RECURVEBOW, ItemEnum.RECURVEBOW, R.string.effect_rapidfirecannon, R.string.effect_double_attack_speed, 0, -1),
    STATIKKSHIV(R.string.weapon_statikkshiv, R.drawable.statikkshiv, ItemEnum.RECURVEBOW, ItemEnum.TEAROFTHEGODDESS, R.string.effect_statikkshiv, R.string.effect_attack_speed, R.string.effect_mana, -1),
    /**
     * Both buff slots are 0 here, so this entry lists no stat bonus at all and only carries its
     * effect text.
     */
    FORCEOFNATURE(R.string.weapon_forceofnature, R.drawable.forceofnature, ItemEnum.SPATULA, ItemEnum.SPATULA, R.string.effect_forceofnature, 0, 0, -1),
    
    /**
     * Same-component rule as DEATHBLADE: two TEAROFTHEGODDESS parts give effect_double_mana with
     * an empty second slot.
     */
    BLUEBUFF(R.string.weapon_bluebuff, R.drawable.bluebuff, ItemEnum.TEAROFTHEGODDESS, ItemEnum.TEAROFTHEGODDESS, R.string.effect_bluebuff, R.string.effect_double_mana, 0, -1),
    /**
     * Component order is not normalised across entries: this one lists SPARRINGGLOVES before
     * RECURVEBOW, while RUNAANSHURRICANE lists NEGATRONCLOAK before RECURVEBOW. Anything that
     * matches a pair of parts against item1 and item2 has to try both orders.
     */
    LASTWHISPER(R.string.weapon_lastwhisper, R.drawable.lastwhisper, ItemEnum.SPARRINGGLOVES, ItemEnum.RECURVEBOW, R.string.effect_lastwhisper, R.string.effect_attack_speed, R.string.effect_double_critical_strike, -1),
    JEWELEDGAUNTLET(R.string.weapon_jeweledgauntlet, R.drawable.jeweledgauntlet, ItemEnum.SPARRINGGLOVES, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_jeweledgauntlet, R.string.effect_magic_damage, R.string.effect_double_critical_strike, -1),
    HANDOFJUSTICE(R.string.weapon_handofjustice, R.drawable.handofjustice, ItemEnum.SPARRINGGLOVES, ItemEnum.TEAROFTHEGODDESS, R.string.effect_handofjustice, R.string.effect_mana, R.string.effect_double_critical_strike, -1),
    QUICKSILVER(R.string.weapon_quicksilver, R.drawable.quicksilver, ItemEnum.SPARRINGGLOVES, ItemEnum.NEGATRONCLOAK, R.string.effect_quicksilver, R.string.effect_magic_resist, R.string.effect_double_dodge, -1),
    BANSHEESCLAW(R.string.weapon_bansheesclaw, R.drawable.bansheesclaw, ItemEnum.SPARRINGGLOVES, ItemEnum.GIANTSBELT, R.string.effect_bansheesclaw, R.string.effect_health, R.string.effect_double_dodge, -1),
    THIEFSGLOVES(R.string.weapon_thiefsgloves, R.drawable.thiefsgloves, ItemEnum.SPARRINGGLOVES, ItemEnum.SPARRINGGLOVES, R.string.effect_thiefsgloves, R.string.effect_double_critical_strike, R.string.effect_double_dodge, -1),
    CHALICEOFPOWER(R.string.weapon_chaliceofpower, R.drawable.chaliceofpower, ItemEnum.NEGATRONCLOAK, ItemEnum.TEAROFTHEGODDESS, R.string.effect_chaliceofpower, R.string.effect_mana, R.string.effect_magic_resist, -1),
    ZZROTPORTAL(R.string.weapon_zzrotportal, R.drawable.zzrotportal, ItemEnum.GIANTSBELT, ItemEnum.RECURVEBOW, R.string.effect_zzrotportal, R.string.effect_attack_speed, R.string.effect_health, -1),
    SHROUDOFSTILLNESS(R.string.weapon_shroudofstillness, R.drawable.shroudofstillness, ItemEnum.SPARRINGGLOVES, ItemEnum.CHAINVEST, R.string.effect_shroudofstillness, R.string.effect_armor, R.string.effect_double_dodge, -1),
    
    // Emblems
    SKIRMISHEREMBLEM(R.string.weapon_skirmisheremblem, R.drawable.skirmisheremblem, ItemEnum.SPATULA, ItemEnum.BFSWORD, R.string.effect_skirmisheremblem, R.string.effect_damage, 0, -1),
    /**
     * Every emblem takes SPATULA as item1. The second component sets buff1, and buff2 stays 0
     * except on ASSASSINEMBLEM.
     */
    CAVALIEREMBLEM(R.string.weapon_cavalieremblem, R.drawable.cavalieremblem, ItemEnum.SPATULA, ItemEnum.CHAINVEST, R.string.effect_cavalieremblem, R.string.effect_armor, 0, -1),
    DAWNBRINGEREMBLEM(R.string.weapon_dawnbringeremblem, R.drawable.dawnbringeremblem, ItemEnum.SPATULA, ItemEnum.GIANTSBELT, R.string.effect_dawnbringeremblem, R.string.effect_health, 0, -1),
    SPELLWEAVEREMBLEM(R.string.weapon_spellweaveremblem, R.drawable.spellweaveremblem, ItemEnum.SPATULA, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_spellweaveremblem, R.string.effect_magic_damage, 0, -1),
    REDEEMEDEMBLEM(R.string.weapon_redeemedemblem, R.drawable.redeemedemblem, ItemEnum.SPATULA, ItemEnum.NEGATRONCLOAK, R.string.effect_redeemedemblem, R.string.effect_magic_resist, 0, -1),
    HELLIONEMBLEM(R.string.weapon_hellionemblem, R.drawable.hellionemblem, ItemEnum.SPATULA, ItemEnum.RECURVEBOW, R.string.effect_hellionemblem, R.string.effect_attack_speed, 0, -1),
    /**
     * This is the only emblem with two buffs: the sparring-gloves part gives both
     * effect_critical_strike and effect_dodge, in their single rather than doubled forms.
     */
    ASSASSINEMBLEM(R.string.weapon_assassinemblem, R.drawable.assassinemblem, ItemEnum.SPATULA, ItemEnum.SPARRINGGLOVES, R.string.effect_assassinemblem, R.string.effect_critical_strike, R.string.effect_dodge, -1),
    RENEWEREMBLEM(R.string.weapon_reneweremblem, R.drawable.reneweremblem, ItemEnum.SPATULA, ItemEnum.TEAROFTHEGODDESS, R.string.effect_reneweremblem, R.string.effect_mana, 0, -1),
    
    // Radiant
    RADIANTBLOODTHIRSTER(R.string.weapon_radiantbloodthirster, R.drawable.radiantbloodthirster, ItemEnum.BFSWORD, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantbloodthirster, R.string.effect_damage, R.string.effect_magic_resist, -1),
    /**
     * Radiant entries repeat the components and buffs of the matching base entry and differ only
     * in their name, drawable and effect text ids. A component pair therefore does not identify
     * one constant; for example BFSWORD with NEGATRONCLOAK matches both BLOODTHIRSTER and
     * RADIANTBLOODTHIRSTER.
     */
    RADIANTGUARDIANANGEL(R.string.weapon_radiantguardianangel, R.drawable.radiantguardianangel, ItemEnum.BFSWORD, ItemEnum.CHAINVEST, R.string.effect_radiantguardianangel, R.string.effect_damage, R.string.effect_armor, -1),
    RADIANTHEXTECHGUNBLADE(R.string.weapon_radianthextechgunblade, R.drawable.radianthextechgunblade, ItemEnum.BFSWORD, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_radianthextechgunblade, R.string.effect_damage, R.string.effect_magic_damage, -1),
    RADIANTINFINITYEDGE(R.string.weapon_radiantinfinityedge, R.drawable.radiantinfinityedge, ItemEnum.BFSWORD, ItemEnum.SPARRINGGLOVES, R.string.effect_radiantinfinityedge, R.string.effect_damage, R.string.effect_double_critical_strike, -1),
    RADIANTDEATHBLADE(R.string.weapon_radiantdeathblade, R.drawable.radiantdeathblade, ItemEnum.BFSWORD, ItemEnum.BFSWORD, R.string.effect_radiantdeathblade, R.string.effect_double_damage, 0, -1),
    RADIANTSPEAROFSHOJIN(R.string.weapon_radiantspearofshojin, R.drawable.radiantspearofshojin, ItemEnum.BFSWORD, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantspearofshojin, R.string.effect_mana, R.string.effect_damage, -1),
    RADIANTGIANTSLAYER(R.string.weapon_radiantgiantslayer, R.drawable.radiantgiantslayer, ItemEnum.BFSWORD, ItemEnum.RECURVEBOW, R.string.effect_radiantgiantslayer, R.string.effect_damage, R.string.effect_attack_speed, -1),
    RADIANTZEKESHERALD(R.string.weapon_radiantzekesherald, R.drawable.radiantzekesherald, ItemEnum.BFSWORD, ItemEnum.GIANTSBELT, R.string.effect_radiantzekesherald, R.string.effect_damage, R.string.effect_health, -1),
    RADIANTFROZENHEART(R.string.weapon_radiantfrozenheart, R.drawable.radiantfrozenheart, ItemEnum.CHAINVEST, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantfrozenheart, R.string.effect_armor, R.string.effect_mana, -1),
    RADIANTLOCKETOFTHEIRONSOLARI(R.string.weapon_radiantlocketoftheironsolari, R.drawable.radiantlocketoftheironsolari, ItemEnum.CHAINVEST, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_radiantlocketoftheironsolari, R.string.effect_armor, R.string.effect_magic_damage, -1),
    RADIANTTITANSRESOLVE(R.string.weapon_radianttitansresolve, R.drawable.radianttitansresolve, ItemEnum.CHAINVEST, ItemEnum.RECURVEBOW, R.string.effect_radianttitansresolve, R.string.effect_armor, R.string.effect_attack_speed, -1),
    RADIANTSUNFIRECAPE(R.string.weapon_radiantsunfirecape, R.drawable.radiantsunfirecape, ItemEnum.CHAINVEST, ItemEnum.GIANTSBELT, R.string.effect_radiantsunfirecape, R.string.effect_health, R.string.effect_armor, -1),
    RADIANTGARGOYLESTONEPLATE(R.string.weapon_radiantgargoylestoneplate, R.drawable.radiantgargoylestoneplate, ItemEnum.CHAINVEST, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantgargoylestoneplate, R.string.effect_armor, R.string.effect_magic_resist, -1),
    RADIANTBRAMBLEVEST(R.string.weapon_radiantbramblevest, R.drawable.radiantbramblevest, ItemEnum.CHAINVEST, ItemEnum.CHAINVEST, R.string.effect_radiantbramblevest, R.string.effect_double_armor, 0, -1),
    RADIANTMORELLONOMICON(R.string.weapon_radiantmorellonomicon, R.drawable.radiantmorellonomicon, ItemEnum.GIANTSBELT, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_radiantmorellonomicon, R.string.effect_magic_damage, R.string.effect_health, -1),
    RADIANTREDEMPTION(R.string.weapon_radiantredemption, R.drawable.radiantredemption, ItemEnum.GIANTSBELT, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantredemption, R.string.effect_health, R.string.effect_mana, -1),
    RADIANTWARMOGSARMOR(R.string.weapon_radiantwarmogsarmor, R.drawable.radiantwarmogsarmor, ItemEnum.GIANTSBELT, ItemEnum.GIANTSBELT, R.string.effect_radiantwarmogsarmor, R.string.effect_double_health, 0, -1),
    RADIANTZEPHYR(R.string.weapon_radiantzephyr, R.drawable.radiantzephyr, ItemEnum.GIANTSBELT, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantzephyr, R.string.effect_health, R.string.effect_magic_resist, -1),
    RADIANTGUINSOOSRAGEBLADE(R.string.weapon_radiantguinsoosrageblade, R.drawable.radiantguinsoosrageblade, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.RECURVEBOW, R.string.effect_radiantguinsoosrageblade, R.string.effect_attack_speed, R.string.effect_magic_damage, -1),
    RADIANTIONICSPARK(R.string.weapon_radiantionicspark, R.drawable.radiantionicspark, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantionicspark, R.string.effect_magic_resist, R.string.effect_magic_damage, -1),
    RADIANTARCHANGELSSTAFF(R.string.weapon_radiantarchangelsstaff, R.drawable.radiantarchangelsstaff, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantarchangelsstaff, R.string.effect_magic_damage, R.string.effect_mana, -1),
    RADIANTRABADONSDEATHCAP(R.string.weapon_radiantrabadonsdeathcap, R.drawable.radiantrabadonsdeathcap, ItemEnum.NEEDLESSLYLARGEROD, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_radiantrabadonsdeathcap, R.string.effect_double_magic_damage, 0, -1),
    RADIANTDRAGONSCLAW(R.string.weapon_radiantdragonsclaw, R.drawable.radiantdragonsclaw, ItemEnum.NEGATRONCLOAK, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantdragonsclaw, R.string.effect_double_magic_resist, 0, -1),
    RADIANTRUNAANSHURRICANE(R.string.weapon_radiantrunaanshurricane, R.drawable.radiantrunaanshurricane, ItemEnum.NEGATRONCLOAK, ItemEnum.RECURVEBOW, R.string.effect_radiantrunaanshurricane, R.string.effect_magic_resist, R.string.effect_attack_speed, -1),
    RADIANTRAPIDFIRECANNON(R.string.weapon_radiantrapidfirecannon, R.drawable.radiantrapidfirecannon, ItemEnum.RECURVEBOW, ItemEnum.RECURVEBOW, R.string.effect_radiantrapidfirecannon, R.string.effect_double_attack_speed, 0, -1),
    RADIANTSTATIKKSHIV(R.string.weapon_radiantstatikkshiv, R.drawable.radiantstatikkshiv, ItemEnum.RECURVEBOW, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantstatikkshiv, R.string.effect_attack_speed, R.string.effect_mana, -1),
    RADIANTBLUEBUFF(R.string.weapon_radiantbluebuff, R.drawable.radiantbluebuff, ItemEnum.TEAROFTHEGODDESS, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantbluebuff, R.string.effect_double_mana, 0, -1),
    RADIANTLASTWHISPER(R.string.weapon_radiantlastwhisper, R.drawable.radiantlastwhisper, ItemEnum.SPARRINGGLOVES, ItemEnum.RECURVEBOW, R.string.effect_radiantlastwhisper, R.string.effect_attack_speed, R.string.effect_double_critical_strike, -1),
    RADIANTJEWELEDGAUNTLET(R.string.weapon_radiantjeweledgauntlet, R.drawable.radiantjeweledgauntlet, ItemEnum.SPARRINGGLOVES, ItemEnum.NEEDLESSLYLARGEROD, R.string.effect_radiantjeweledgauntlet, R.string.effect_magic_damage, R.string.effect_double_critical_strike, -1),
    RADIANTHANDOFJUSTICE(R.string.weapon_radianthandofjustice, R.drawable.radianthandofjustice, ItemEnum.SPARRINGGLOVES, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radianthandofjustice, R.string.effect_mana, R.string.effect_double_critical_strike, -1),
    RADIANTQUICKSILVER(R.string.weapon_radiantquicksilver, R.drawable.radiantquicksilver, ItemEnum.SPARRINGGLOVES, ItemEnum.NEGATRONCLOAK, R.string.effect_radiantquicksilver, R.string.effect_magic_resist, R.string.effect_double_dodge, -1),
    RADIANTBANSHEESCLAW(R.string.weapon_radiantbansheesclaw, R.drawable.radiantbansheesclaw, ItemEnum.SPARRINGGLOVES, ItemEnum.GIANTSBELT, R.string.effect_radiantbansheesclaw, R.string.effect_health, R.string.effect_double_dodge, -1),
    RADIANTTHIEFSGLOVES(R.string.weapon_radiantthiefsgloves, R.drawable.radiantthiefsgloves, ItemEnum.SPARRINGGLOVES, ItemEnum.SPARRINGGLOVES, R.string.effect_radiantthiefsgloves, R.string.effect_double_critical_strike, R.string.effect_double_dodge, -1),
    RADIANTCHALICEOFPOWER(R.string.weapon_radiantchaliceofpower, R.drawable.radiantchaliceofpower, ItemEnum.NEGATRONCLOAK, ItemEnum.TEAROFTHEGODDESS, R.string.effect_radiantchaliceofpower, R.string.effect_mana, R.string.effect_magic_resist, -1),
    RADIANTZZROTPORTAL(R.string.weapon_radiantzzrotportal, R.drawable.radiantzzrotportal, ItemEnum.GIANTSBELT, ItemEnum.RECURVEBOW, R.string.effect_radiantzzrotportal, R.string.effect_attack_speed, R.string.effect_health, -1),
    /**
     * The declaration order here is the order values() returns, so it is also the order of
     * getWeapons and the scan order of getWeaponByName.
     */
    RADIANTSHROUDOFSTILLNESS(R.string.weapon_radiantshroudofstillness, R.drawable.radiantshroudofstillness, ItemEnum.SPARRINGGLOVES, ItemEnum.CHAINVEST, R.string.effect_radiantshroudofstillness, R.string.effect_armor, R.string.effect_double_dodge, -1);
    
    /**
     * Holds a string resource id, not text. It is unrelated to the enum's own name(), which is
     * what the name comparisons below use.
     */
    private int name;
    /**
     * Drawable resource id for the item's image.
     */
    private int resId;
    /**
     * First of the two component items the weapon is built from. Its position carries no ordering
     * rule, as the entries above show.
     */
    private ItemEnum item1;
    private ItemEnum item2;
    /**
     * String resource id of the effect description, kept separate from the buff ids.
     */
    private int text;
    /**
     * String resource id of the first bonus. It is 0 only on FORCEOFNATURE.
     */
    private int buff1;
    /**
     * String resource id of the second bonus, or 0 when the entry lists one bonus or none.
     */
    private int buff2;
    /**
     * Starts at -1 on every constant and is the only field with a setter. None of the fields is
     * final, but the others have no way to change after construction.
     */
    private int tier;
    
    /**
     * Runs once for each constant when the enum class is initialised. Enum constructors are
     * implicitly private, so no other instances can be created.
     */
    WeaponEnum(int name, int resId, ItemEnum item1, ItemEnum item2, int text, int buff1, int buff2, int tier) {
        this.name = name;
        this.resId = resId;
        this.item1 = item1;
        this.item2 = item2;
        this.text = text;
        this.buff1 = buff1;
        this.buff2 = buff2;
        this.tier = tier;
    }
    
    /**
     * Returns a resource id, so turning it into display text needs a Resources or Context lookup
     * such as getString.
     */
    public int getName() {
        return name;
    }
    
    /**
     * Drawable id, suitable for an ImageView or a Resources drawable lookup.
     */
    public int getResId() {
        return resId;
    }
    
    public ItemEnum getItem1() {
        return item1;
    }
    
    public ItemEnum getItem2() {
        return item2;
    }
    
    /**
     * Effect description string id, resolved the same way as the name.
     */
    public int getText() {
        return text;
    }
    
    /**
     * Callers should treat a 0 here as an empty slot rather than resolve it as a string.
     */
    public int getBuff1() {
        return buff1;
    }
    
    /**
     * Returns 0 for the same-component entries, for single-bonus emblems and for FORCEOFNATURE.
     */
    public int getBuff2() {
        return buff2;
    }
    
    /**
     * Returns -1 until setTier has been called on this constant.
     */
    public int getTier() {
        return tier;
    }
    
    /**
     * Stores the value without a range check. Because the constant is shared, the new tier
     * replaces the old one for every caller until it is set again.
     */
    public void setTier(int tier) {
        this.tier = tier;
    }
    
    /**
     * values() gives a fresh array on each call, and Arrays.asList wraps it in a fixed-size view.
     * Copying into an ArrayList lets the caller add, remove or sort entries without affecting
     * later calls. The constants themselves are not copied, so tier changes made through the list
     * still apply globally.
     */
    public static List<WeaponEnum> getWeapons() {
        return new ArrayList<>(Arrays.asList(WeaponEnum.values()));
    }
    
    /**
     * Compares this constant's identifier, such as BLOODTHIRSTER, with the weapon's getName()
     * after both go through formatLowerCase. The match therefore depends on that normalisation and
     * not on the resource ids or components. Passing a null weapon throws a NullPointerException
     * at weapon.getName().
     */
    public boolean equalsTo(Weapon weapon) {
        return StringHelper.formatLowerCase(this.name()).equals(StringHelper.formatLowerCase(weapon.getName()));
    }
    
    /**
     * Scans the constants in declaration order and returns the first whose normalised identifier
     * equals the normalised argument. It returns null when nothing matches, so callers must handle
     * a null result.
     */
    public static WeaponEnum getWeaponByName(String weaponName) {
        for (WeaponEnum w : WeaponEnum.values()) {
            // weaponName is normalised again on every pass of the loop, so its cost is repeated
            // once per constant until a match is found.
            if (StringHelper.formatLowerCase(w.name()).equals(StringHelper.formatLowerCase(weaponName)))
                return w;
        }
        
        // Reached only when no constant matched, for example on a display string that differs from
        // every identifier even after normalisation.
        return null;
    }
}
