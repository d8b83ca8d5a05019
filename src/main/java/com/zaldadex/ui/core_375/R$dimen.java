/*
 * Maps each dp_ and sp_ name to a fixed int identifier; the class has no behavior beyond holding
 * these static constants. Identifiers go up in the ASCII order of the names, not in the numeric
 * order of their suffixes, so fields next to each other in the source often hold values far apart.
 * No instance can be made, so every read goes through the class name.
 */
package com.zaldadex.ui.core_375;

/**
 * The dollar sign is part of the class name as declared, so Java sources must refer to it exactly
 * as R$dimen. Being final, it cannot be subclassed to add or shadow constants.
 */
public final class R$dimen {
     /**
      * This is the lowest dp_ value here, 0x7f0701f1, because "dp_0_5" compares below "dp_1" at
      * the character '0'. The following values track name order: dp_1 is 0x7f0701f2, dp_10 is
      * 0x7f0701f3 and dp_100 is 0x7f0701f4.
      */
     public static final int dp_0_5 = 0x7f0701f1;

     /**
      * Each field is static final with a constant initializer, so javac copies the value into
      * every class that reads it. A class compiled against an earlier value keeps that value until
      * it is recompiled. The same rule lets these names serve as switch case labels.
      */
     public static final int dp_1 = 0x7f0701f2;

     /**
      * dp_2 is 0x7f070232, just above dp_1_5 at 0x7f070231, which is just above dp_198 at
      * 0x7f070230. The underscore (0x5F) sorts above every digit, so "dp_1_5" follows all names
      * that continue "dp_1" with a digit.
      */
     public static final int dp_2 = 0x7f070232;

     public static final int dp_3 = 0x7f070270;

     /**
      * The value 0x7f070286 is an identifier, not a measure, and nothing in this class turns it
      * into a size. Equal suffixes under the two prefixes also get unrelated values: dp_10 is
      * 0x7f0701f3 while sp_10 is 0x7f070380.
      */
     public static final int dp_4 = 0x7f070286;

     /**
      * dp_1_5 is declared after dp_4 yet holds 0x7f070231, below dp_2, so the order of
      * declarations in this file has no bearing on the values.
      */
     public static final int dp_1_5 = 0x7f070231;

     public static final int dp_2_5 = 0x7f07026f;

     public static final int dp_3_5 = 0x7f070285;

     public static final int dp_4_5 = 0x7f07029b;

     /**
      * dp_5_5 takes 0x7f0702b1, directly below dp_6 at 0x7f0702b2, while dp_5 sits much lower at
      * 0x7f07029c with dp_50 right after it at 0x7f07029d.
      */
     public static final int dp_5_5 = 0x7f0702b1;

     public static final int dp_5 = 0x7f07029c;

     public static final int dp_6 = 0x7f0702b2;

     public static final int dp_7 = 0x7f0702c7;

     public static final int dp_8 = 0x7f0702d5;

     public static final int dp_9 = 0x7f0702e0;

     /**
      * The two-digit values from dp_10 to dp_19 are spread out because the three-digit names
      * starting with the same digits fall between them. For example, dp_10 is 0x7f0701f3, dp_100
      * through dp_108 take 0x7f0701f4 to 0x7f0701f8, and dp_11 is 0x7f0701f9.
      */
     public static final int dp_10 = 0x7f0701f3;

     public static final int dp_11 = 0x7f0701f9;

     public static final int dp_12 = 0x7f0701ff;

     public static final int dp_13 = 0x7f070206;

     public static final int dp_14 = 0x7f07020c;

     public static final int dp_15 = 0x7f070213;

     public static final int dp_16 = 0x7f070219;

     public static final int dp_17 = 0x7f07021f;

     public static final int dp_18 = 0x7f070225;

     public static final int dp_19 = 0x7f07022b;

     /**
      * dp_20 at 0x7f070233 comes right after dp_2 at 0x7f070232 and right before dp_200 at
      * 0x7f070234, the same prefix-first pattern as the teens.
      */
     public static final int dp_20 = 0x7f070233;

     public static final int dp_21 = 0x7f070239;

     public static final int dp_22 = 0x7f07023f;

     public static final int dp_23 = 0x7f070245;

     public static final int dp_24 = 0x7f07024b;

     public static final int dp_25 = 0x7f070251;

     public static final int dp_26 = 0x7f070257;

     public static final int dp_27 = 0x7f07025d;

     public static final int dp_28 = 0x7f070263;

     public static final int dp_29 = 0x7f070269;

     /**
      * From here the values alternate between two-digit and three-digit names, since names above
      * 300 step by ten. So dp_30 is 0x7f070271, dp_300 is 0x7f070272, dp_31 is 0x7f070273 and
      * dp_310 is 0x7f070274.
      */
     public static final int dp_30 = 0x7f070271;

     public static final int dp_31 = 0x7f070273;

     public static final int dp_32 = 0x7f070275;

     public static final int dp_33 = 0x7f070277;

     public static final int dp_34 = 0x7f070279;

     public static final int dp_35 = 0x7f07027b;

     public static final int dp_36 = 0x7f07027d;

     public static final int dp_37 = 0x7f07027f;

     public static final int dp_38 = 0x7f070281;

     public static final int dp_39 = 0x7f070283;

     public static final int dp_40 = 0x7f070287;

     public static final int dp_41 = 0x7f070289;

     public static final int dp_42 = 0x7f07028b;

     public static final int dp_43 = 0x7f07028d;

     public static final int dp_44 = 0x7f07028f;

     public static final int dp_45 = 0x7f070291;

     public static final int dp_46 = 0x7f070293;

     public static final int dp_47 = 0x7f070295;

     public static final int dp_48 = 0x7f070297;

     public static final int dp_49 = 0x7f070299;

     public static final int dp_50 = 0x7f07029d;

     public static final int dp_51 = 0x7f07029f;

     public static final int dp_52 = 0x7f0702a1;

     public static final int dp_53 = 0x7f0702a3;

     public static final int dp_54 = 0x7f0702a5;

     public static final int dp_55 = 0x7f0702a7;

     public static final int dp_56 = 0x7f0702a9;

     public static final int dp_57 = 0x7f0702ab;

     public static final int dp_58 = 0x7f0702ad;

     public static final int dp_59 = 0x7f0702af;

     public static final int dp_60 = 0x7f0702b3;

     public static final int dp_61 = 0x7f0702b5;

     public static final int dp_62 = 0x7f0702b7;

     public static final int dp_63 = 0x7f0702b9;

     public static final int dp_64 = 0x7f0702bb;

     public static final int dp_65 = 0x7f0702bd;

     public static final int dp_66 = 0x7f0702bf;

     public static final int dp_67 = 0x7f0702c1;

     public static final int dp_68 = 0x7f0702c3;

     public static final int dp_69 = 0x7f0702c5;

     /**
      * The alternation ends in this range. dp_70, dp_700, dp_71, dp_710, dp_72 and dp_720 hold
      * 0x7f0702c8 through 0x7f0702cd. No name here lies between "dp_73" and "dp_74", so dp_73 at
      * 0x7f0702ce and dp_74 at 0x7f0702cf are consecutive.
      */
     public static final int dp_70 = 0x7f0702c8;

     public static final int dp_71 = 0x7f0702ca;

     public static final int dp_72 = 0x7f0702cc;

     public static final int dp_73 = 0x7f0702ce;

     public static final int dp_74 = 0x7f0702cf;

     public static final int dp_75 = 0x7f0702d0;

     public static final int dp_76 = 0x7f0702d1;

     public static final int dp_77 = 0x7f0702d2;

     public static final int dp_78 = 0x7f0702d3;

     public static final int dp_79 = 0x7f0702d4;

     public static final int dp_80 = 0x7f0702d6;

     public static final int dp_81 = 0x7f0702d7;

     public static final int dp_82 = 0x7f0702d8;

     public static final int dp_83 = 0x7f0702d9;

     public static final int dp_84 = 0x7f0702da;

     public static final int dp_85 = 0x7f0702db;

     public static final int dp_86 = 0x7f0702dc;

     public static final int dp_87 = 0x7f0702dd;

     public static final int dp_88 = 0x7f0702de;

     public static final int dp_89 = 0x7f0702df;

     /**
      * dp_90 at 0x7f0702e1 directly follows dp_9 at 0x7f0702e0. From dp_90 to dp_99 the values
      * step by exactly one, because no other name declared here starts with "dp_9" and continues
      * with a digit.
      */
     public static final int dp_90 = 0x7f0702e1;

     public static final int dp_91 = 0x7f0702e2;

     public static final int dp_92 = 0x7f0702e3;

     public static final int dp_93 = 0x7f0702e4;

     public static final int dp_94 = 0x7f0702e5;

     public static final int dp_95 = 0x7f0702e6;

     public static final int dp_96 = 0x7f0702e7;

     public static final int dp_97 = 0x7f0702e8;

     public static final int dp_98 = 0x7f0702e9;

     /**
      * dp_99 holds the highest dp_ value, 0x7f0702ea, even though dp_720 has the largest suffix,
      * because "dp_99" sorts after every other dp_ name.
      */
     public static final int dp_99 = 0x7f0702ea;

     /**
      * From this field on, names advance by two. Their values rise in step only within one leading
      * group: dp_100 to dp_108 are consecutive from 0x7f0701f4, and dp_110 resumes at 0x7f0701fa
      * after dp_11.
      */
     public static final int dp_100 = 0x7f0701f4;

     public static final int dp_102 = 0x7f0701f5;

     public static final int dp_104 = 0x7f0701f6;

     public static final int dp_106 = 0x7f0701f7;

     public static final int dp_108 = 0x7f0701f8;

     public static final int dp_110 = 0x7f0701fa;

     public static final int dp_112 = 0x7f0701fb;

     public static final int dp_114 = 0x7f0701fc;

     public static final int dp_116 = 0x7f0701fd;

     public static final int dp_118 = 0x7f0701fe;

     public static final int dp_120 = 0x7f070200;

     public static final int dp_122 = 0x7f070201;

     public static final int dp_124 = 0x7f070202;

     public static final int dp_126 = 0x7f070203;

     public static final int dp_128 = 0x7f070205;

     public static final int dp_130 = 0x7f070207;

     public static final int dp_132 = 0x7f070208;

     public static final int dp_134 = 0x7f070209;

     public static final int dp_136 = 0x7f07020a;

     public static final int dp_138 = 0x7f07020b;

     public static final int dp_140 = 0x7f07020d;

     public static final int dp_142 = 0x7f07020e;

     public static final int dp_144 = 0x7f07020f;

     public static final int dp_146 = 0x7f070210;

     public static final int dp_148 = 0x7f070211;

     public static final int dp_150 = 0x7f070214;

     public static final int dp_152 = 0x7f070215;

     public static final int dp_154 = 0x7f070216;

     public static final int dp_156 = 0x7f070217;

     public static final int dp_158 = 0x7f070218;

     public static final int dp_160 = 0x7f07021a;

     public static final int dp_162 = 0x7f07021b;

     public static final int dp_164 = 0x7f07021c;

     public static final int dp_166 = 0x7f07021d;

     public static final int dp_168 = 0x7f07021e;

     public static final int dp_170 = 0x7f070220;

     public static final int dp_172 = 0x7f070221;

     public static final int dp_174 = 0x7f070222;

     public static final int dp_176 = 0x7f070223;

     public static final int dp_178 = 0x7f070224;

     public static final int dp_180 = 0x7f070226;

     public static final int dp_182 = 0x7f070227;

     public static final int dp_184 = 0x7f070228;

     public static final int dp_186 = 0x7f070229;

     public static final int dp_188 = 0x7f07022a;

     public static final int dp_190 = 0x7f07022c;

     public static final int dp_192 = 0x7f07022d;

     public static final int dp_194 = 0x7f07022e;

     public static final int dp_196 = 0x7f07022f;

     /**
      * dp_198 at 0x7f070230 is followed by dp_1_5 and then dp_2, so the block that starts with
      * "dp_1" ends with the fractional name, not with its largest number.
      */
     public static final int dp_198 = 0x7f070230;

     /**
      * The dp_200 to dp_298 block spans 0x7f070234 to 0x7f07026e but is interleaved with the
      * twenties: dp_208 is 0x7f070238, dp_21 is 0x7f070239 and dp_210 is 0x7f07023a.
      */
     public static final int dp_200 = 0x7f070234;

     public static final int dp_202 = 0x7f070235;

     public static final int dp_204 = 0x7f070236;

     public static final int dp_206 = 0x7f070237;

     public static final int dp_208 = 0x7f070238;

     public static final int dp_210 = 0x7f07023a;

     public static final int dp_212 = 0x7f07023b;

     public static final int dp_214 = 0x7f07023c;

     public static final int dp_216 = 0x7f07023d;

     public static final int dp_218 = 0x7f07023e;

     public static final int dp_220 = 0x7f070240;

     public static final int dp_222 = 0x7f070241;

     public static final int dp_224 = 0x7f070242;

     public static final int dp_226 = 0x7f070243;

     public static final int dp_228 = 0x7f070244;

     public static final int dp_230 = 0x7f070246;

     public static final int dp_232 = 0x7f070247;

     public static final int dp_234 = 0x7f070248;

     public static final int dp_236 = 0x7f070249;

     public static final int dp_238 = 0x7f07024a;

     public static final int dp_240 = 0x7f07024c;

     public static final int dp_242 = 0x7f07024d;

     public static final int dp_244 = 0x7f07024e;

     public static final int dp_246 = 0x7f07024f;

     public static final int dp_248 = 0x7f070250;

     public static final int dp_250 = 0x7f070252;

     public static final int dp_252 = 0x7f070253;

     public static final int dp_254 = 0x7f070254;

     public static final int dp_256 = 0x7f070255;

     public static final int dp_258 = 0x7f070256;

     public static final int dp_260 = 0x7f070258;

     public static final int dp_262 = 0x7f070259;

     public static final int dp_264 = 0x7f07025a;

     public static final int dp_266 = 0x7f07025b;

     public static final int dp_268 = 0x7f07025c;

     public static final int dp_270 = 0x7f07025e;

     public static final int dp_272 = 0x7f07025f;

     public static final int dp_274 = 0x7f070260;

     public static final int dp_276 = 0x7f070261;

     public static final int dp_278 = 0x7f070262;

     public static final int dp_280 = 0x7f070264;

     public static final int dp_282 = 0x7f070265;

     public static final int dp_284 = 0x7f070266;

     public static final int dp_286 = 0x7f070267;

     public static final int dp_288 = 0x7f070268;

     public static final int dp_290 = 0x7f07026a;

     public static final int dp_292 = 0x7f07026b;

     public static final int dp_294 = 0x7f07026c;

     public static final int dp_296 = 0x7f07026d;

     public static final int dp_298 = 0x7f07026e;

     /**
      * Names from dp_300 upward step by ten, and each sits one value above its two-digit prefix.
      * For example, dp_400 at 0x7f070288 is one above dp_40 at 0x7f070287.
      */
     public static final int dp_300 = 0x7f070272;

     public static final int dp_310 = 0x7f070274;

     public static final int dp_320 = 0x7f070276;

     public static final int dp_330 = 0x7f070278;

     public static final int dp_340 = 0x7f07027a;

     public static final int dp_350 = 0x7f07027c;

     public static final int dp_360 = 0x7f07027e;

     public static final int dp_370 = 0x7f070280;

     public static final int dp_380 = 0x7f070282;

     public static final int dp_390 = 0x7f070284;

     public static final int dp_400 = 0x7f070288;

     public static final int dp_410 = 0x7f07028a;

     public static final int dp_420 = 0x7f07028c;

     public static final int dp_430 = 0x7f07028e;

     public static final int dp_440 = 0x7f070290;

     public static final int dp_450 = 0x7f070292;

     public static final int dp_460 = 0x7f070294;

     public static final int dp_470 = 0x7f070296;

     public static final int dp_480 = 0x7f070298;

     public static final int dp_490 = 0x7f07029a;

     public static final int dp_500 = 0x7f07029e;

     public static final int dp_510 = 0x7f0702a0;

     public static final int dp_520 = 0x7f0702a2;

     public static final int dp_530 = 0x7f0702a4;

     public static final int dp_540 = 0x7f0702a6;

     public static final int dp_550 = 0x7f0702a8;

     public static final int dp_560 = 0x7f0702aa;

     public static final int dp_570 = 0x7f0702ac;

     public static final int dp_580 = 0x7f0702ae;

     public static final int dp_590 = 0x7f0702b0;

     public static final int dp_600 = 0x7f0702b4;

     public static final int dp_610 = 0x7f0702b6;

     public static final int dp_620 = 0x7f0702b8;

     public static final int dp_630 = 0x7f0702ba;

     public static final int dp_640 = 0x7f0702bc;

     public static final int dp_650 = 0x7f0702be;

     public static final int dp_660 = 0x7f0702c0;

     public static final int dp_670 = 0x7f0702c2;

     public static final int dp_680 = 0x7f0702c4;

     public static final int dp_690 = 0x7f0702c6;

     public static final int dp_700 = 0x7f0702c9;

     public static final int dp_710 = 0x7f0702cb;

     /**
      * dp_720 is the largest dp_ suffix declared, yet its value 0x7f0702cd sits in the middle of
      * the dp_ range, between dp_72 and dp_73.
      */
     public static final int dp_720 = 0x7f0702cd;

     /**
      * The sp_ values occupy 0x7f070380 to 0x7f0703df, above every dp_ value. The single-digit
      * names land between the decades, so sp_5 at 0x7f0703a9 falls between sp_49 at 0x7f0703a8 and
      * sp_50 at 0x7f0703aa.
      */
     public static final int sp_5 = 0x7f0703a9;

     public static final int sp_6 = 0x7f0703b4;

     public static final int sp_7 = 0x7f0703bf;

     public static final int sp_8 = 0x7f0703ca;

     public static final int sp_9 = 0x7f0703d5;

     /**
      * sp_10 holds the lowest sp_ value, 0x7f070380. It is followed by sp_100 at 0x7f070381 and
      * then sp_11 at 0x7f070382, because "sp_100" sorts between "sp_10" and "sp_11".
      */
     public static final int sp_10 = 0x7f070380;

     public static final int sp_11 = 0x7f070382;

     public static final int sp_12 = 0x7f070383;

     public static final int sp_13 = 0x7f070384;

     public static final int sp_14 = 0x7f070385;

     public static final int sp_15 = 0x7f070386;

     public static final int sp_16 = 0x7f070387;

     public static final int sp_17 = 0x7f070388;

     public static final int sp_18 = 0x7f070389;

     public static final int sp_19 = 0x7f07038a;

     public static final int sp_20 = 0x7f07038b;

     public static final int sp_21 = 0x7f07038c;

     public static final int sp_22 = 0x7f07038d;

     public static final int sp_23 = 0x7f07038e;

     public static final int sp_24 = 0x7f07038f;

     public static final int sp_25 = 0x7f070390;

     public static final int sp_26 = 0x7f070391;

     public static final int sp_27 = 0x7f070392;

     public static final int sp_28 = 0x7f070393;

     public static final int sp_29 = 0x7f070394;

     public static final int sp_30 = 0x7f070395;

     public static final int sp_31 = 0x7f070396;

     public static final int sp_32 = 0x7f070397;

     public static final int sp_33 = 0x7f070398;

     public static final int sp_34 = 0x7f070399;

     public static final int sp_35 = 0x7f07039a;

     public static final int sp_36 = 0x7f07039b;

     public static final int sp_37 = 0x7f07039c;

     public static final int sp_38 = 0x7f07039d;

     public static final int sp_39 = 0x7f07039e;

     public static final int sp_40 = 0x7f07039f;

     public static final int sp_41 = 0x7f0703a0;

     public static final int sp_42 = 0x7f0703a1;

     public static final int sp_43 = 0x7f0703a2;

     public static final int sp_44 = 0x7f0703a3;

     public static final int sp_45 = 0x7f0703a4;

     public static final int sp_46 = 0x7f0703a5;

     public static final int sp_47 = 0x7f0703a6;

     public static final int sp_48 = 0x7f0703a7;

     public static final int sp_49 = 0x7f0703a8;

     public static final int sp_50 = 0x7f0703aa;

     public static final int sp_51 = 0x7f0703ab;

     public static final int sp_52 = 0x7f0703ac;

     public static final int sp_53 = 0x7f0703ad;

     public static final int sp_54 = 0x7f0703ae;

     public static final int sp_55 = 0x7f0703af;

     public static final int sp_56 = 0x7f0703b0;

     public static final int sp_57 = 0x7f0703b1;

     public static final int sp_58 = 0x7f0703b2;

     public static final int sp_59 = 0x7f0703b3;

     /**
      * sp_60 is 0x7f0703b5, one above sp_6 at 0x7f0703b4, which itself follows sp_59 at
      * 0x7f0703b3. The same pattern repeats for sp_70, sp_80 and sp_90.
      */
     public static final int sp_60 = 0x7f0703b5;

     public static final int sp_61 = 0x7f0703b6;

     public static final int sp_62 = 0x7f0703b7;

     public static final int sp_63 = 0x7f0703b8;

     public static final int sp_64 = 0x7f0703b9;

     public static final int sp_65 = 0x7f0703ba;

     public static final int sp_66 = 0x7f0703bb;

     public static final int sp_67 = 0x7f0703bc;

     public static final int sp_68 = 0x7f0703bd;

     public static final int sp_69 = 0x7f0703be;

     public static final int sp_70 = 0x7f0703c0;

     public static final int sp_71 = 0x7f0703c1;

     public static final int sp_72 = 0x7f0703c2;

     public static final int sp_73 = 0x7f0703c3;

     public static final int sp_74 = 0x7f0703c4;

     public static final int sp_75 = 0x7f0703c5;

     public static final int sp_76 = 0x7f0703c6;

     public static final int sp_77 = 0x7f0703c7;

     public static final int sp_78 = 0x7f0703c8;

     public static final int sp_79 = 0x7f0703c9;

     public static final int sp_80 = 0x7f0703cb;

     public static final int sp_81 = 0x7f0703cc;

     public static final int sp_82 = 0x7f0703cd;

     public static final int sp_83 = 0x7f0703ce;

     public static final int sp_84 = 0x7f0703cf;

     public static final int sp_85 = 0x7f0703d0;

     public static final int sp_86 = 0x7f0703d1;

     public static final int sp_87 = 0x7f0703d2;

     public static final int sp_88 = 0x7f0703d3;

     public static final int sp_89 = 0x7f0703d4;

     public static final int sp_90 = 0x7f0703d6;

     public static final int sp_91 = 0x7f0703d7;

     public static final int sp_92 = 0x7f0703d8;

     public static final int sp_93 = 0x7f0703d9;

     public static final int sp_94 = 0x7f0703da;

     public static final int sp_95 = 0x7f0703db;

     public static final int sp_96 = 0x7f0703dc;

     public static final int sp_97 = 0x7f0703dd;

     public static final int sp_98 = 0x7f0703de;

     /**
      * sp_99 holds 0x7f0703df, the highest value in the class, since "sp_99" sorts after every
      * other name declared here.
      */
     public static final int sp_99 = 0x7f0703df;

     /**
      * sp_100 is written last but holds the second-lowest sp_ value, 0x7f070381, so reading the
      * constants in source order does not give them in value order.
      */
     public static final int sp_100 = 0x7f070381;

    /**
     * This private constructor is the only one, so code outside the class cannot instantiate it.
     * Together with final, this leaves the class usable only through its static fields.
     */
    private R$dimen() {}
}
