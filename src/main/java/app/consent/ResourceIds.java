package app.consent;

/**
 * Each constant's value is the same as the number in its name, so a value cannot change without
 * the name becoming misleading; keep the two in step if one is edited. All fields are public
 * static final ints with literal values, which makes them compile-time constants: Java copies the
 * number into every class that reads them. A changed value therefore reaches callers only after
 * those classes are recompiled too. The class is final and declares only these fields, so it is
 * just a holder of numbers and has no state or behaviour.
 */
public final class ResourceIds {
        /**
         * This entry is out of numeric order: it sits first, while its numeric neighbours are
         * 2131230877 and 2131230879 further down. Entries are otherwise sorted ascending with
         * gaps, so check here before adding a duplicate of this value.
         */
        public static final int ID_2131230878 = 2131230878;

        /**
         * From here on the values rise strictly and no value appears twice. Because they are
         * compile-time constants, they can serve as case labels in a switch, and the compiler
         * rejects two cases with the same value. Duplicates would also make two names
         * indistinguishable at run time. Keep new entries in order and check for an existing value
         * before adding one.
         */
        public static final int ID_2131230746 = 2131230746;
        public static final int ID_2131230747 = 2131230747;
        public static final int ID_2131230807 = 2131230807;
        public static final int ID_2131230808 = 2131230808;
        public static final int ID_2131230821 = 2131230821;
        public static final int ID_2131230830 = 2131230830;
        public static final int ID_2131230831 = 2131230831;
        public static final int ID_2131230832 = 2131230832;
        public static final int ID_2131230834 = 2131230834;
        public static final int ID_2131230835 = 2131230835;
        public static final int ID_2131230842 = 2131230842;
        public static final int ID_2131230843 = 2131230843;
        public static final int ID_2131230853 = 2131230853;
        public static final int ID_2131230854 = 2131230854;
        public static final int ID_2131230858 = 2131230858;
        public static final int ID_2131230859 = 2131230859;
        public static final int ID_2131230860 = 2131230860;
        public static final int ID_2131230861 = 2131230861;
        public static final int ID_2131230864 = 2131230864;
        public static final int ID_2131230865 = 2131230865;
        public static final int ID_2131230868 = 2131230868;
        public static final int ID_2131230870 = 2131230870;
        public static final int ID_2131230871 = 2131230871;
        public static final int ID_2131230873 = 2131230873;
        public static final int ID_2131230876 = 2131230876;
        public static final int ID_2131230877 = 2131230877;

        public static final int ID_2131230879 = 2131230879;
        public static final int ID_2131230880 = 2131230880;
        public static final int ID_2131230881 = 2131230881;

        public static final int ID_2131230886 = 2131230886;
        public static final int ID_2131230887 = 2131230887;
        public static final int ID_2131230888 = 2131230888;
        public static final int ID_2131230889 = 2131230889;
        public static final int ID_2131230890 = 2131230890;

        public static final int ID_2131230906 = 2131230906;

        public static final int ID_2131230912 = 2131230912;
        public static final int ID_2131230917 = 2131230917;
        public static final int ID_2131230918 = 2131230918;
        public static final int ID_2131230922 = 2131230922;
        public static final int ID_2131230923 = 2131230923;
        public static final int ID_2131230925 = 2131230925;

        public static final int ID_2131230932 = 2131230932;
        public static final int ID_2131230941 = 2131230941;
        public static final int ID_2131230945 = 2131230945;
        public static final int ID_2131230963 = 2131230963;
        public static final int ID_2131230966 = 2131230966;

        public static final int ID_2131230972 = 2131230972;
        public static final int ID_2131230983 = 2131230983;
        public static final int ID_2131230988 = 2131230988;
        public static final int ID_2131230990 = 2131230990;
        public static final int ID_2131230997 = 2131230997;

        /**
         * Gaps in the numbering, such as 2131231002 jumping to 2131231004, only mean no constant
         * is declared for the skipped values. Nothing here reserves them or guarantees they are
         * unused elsewhere.
         */
        public static final int ID_2131230998 = 2131230998;
        public static final int ID_2131230999 = 2131230999;
        public static final int ID_2131231000 = 2131231000;
        public static final int ID_2131231001 = 2131231001;
        public static final int ID_2131231002 = 2131231002;
        public static final int ID_2131231004 = 2131231004;
        public static final int ID_2131231005 = 2131231005;
        public static final int ID_2131231006 = 2131231006;
        public static final int ID_2131231007 = 2131231007;
        public static final int ID_2131231008 = 2131231008;
        public static final int ID_2131231009 = 2131231009;
        public static final int ID_2131231010 = 2131231010;
        public static final int ID_2131231014 = 2131231014;
        public static final int ID_2131231016 = 2131231016;
        public static final int ID_2131231017 = 2131231017;
        public static final int ID_2131231018 = 2131231018;
        public static final int ID_2131231019 = 2131231019;
        public static final int ID_2131231039 = 2131231039;
        public static final int ID_2131231041 = 2131231041;
        public static final int ID_2131231049 = 2131231049;
        public static final int ID_2131231063 = 2131231063;
        public static final int ID_2131231065 = 2131231065;
        public static final int ID_2131231069 = 2131231069;
        public static final int ID_2131231073 = 2131231073;
        public static final int ID_2131231078 = 2131231078;
        public static final int ID_2131231084 = 2131231084;
        public static final int ID_2131231085 = 2131231085;
        public static final int ID_2131231087 = 2131231087;
        public static final int ID_2131231093 = 2131231093;
        public static final int ID_2131231094 = 2131231094;
        public static final int ID_2131231095 = 2131231095;
        public static final int ID_2131231105 = 2131231105;
        public static final int ID_2131231111 = 2131231111;
        public static final int ID_2131231112 = 2131231112;
        public static final int ID_2131231115 = 2131231115;
        public static final int ID_2131231116 = 2131231116;
        public static final int ID_2131231127 = 2131231127;
        public static final int ID_2131231128 = 2131231128;
        public static final int ID_2131231130 = 2131231130;
        public static final int ID_2131231131 = 2131231131;
        public static final int ID_2131231134 = 2131231134;
        public static final int ID_2131231135 = 2131231135;
        public static final int ID_2131231136 = 2131231136;
        public static final int ID_2131231137 = 2131231137;
        public static final int ID_2131231138 = 2131231138;
        public static final int ID_2131231139 = 2131231139;
        public static final int ID_2131231141 = 2131231141;
        public static final int ID_2131231152 = 2131231152;
        public static final int ID_2131231156 = 2131231156;
        public static final int ID_2131231157 = 2131231157;
        public static final int ID_2131231161 = 2131231161;
        public static final int ID_2131231162 = 2131231162;

        public static final int ID_2131231165 = 2131231165;
        public static final int ID_2131231166 = 2131231166;
        public static final int ID_2131231168 = 2131231168;
        public static final int ID_2131231169 = 2131231169;
        public static final int ID_2131231170 = 2131231170;
        public static final int ID_2131231171 = 2131231171;
        public static final int ID_2131231172 = 2131231172;
        public static final int ID_2131231175 = 2131231175;
        public static final int ID_2131231180 = 2131231180;
        public static final int ID_2131231181 = 2131231181;
        public static final int ID_2131231182 = 2131231182;
        public static final int ID_2131231185 = 2131231185;
        public static final int ID_2131231186 = 2131231186;
        public static final int ID_2131231187 = 2131231187;
        public static final int ID_2131231190 = 2131231190;
        public static final int ID_2131231191 = 2131231191;
        public static final int ID_2131231192 = 2131231192;
        public static final int ID_2131231193 = 2131231193;
        public static final int ID_2131231194 = 2131231194;
        public static final int ID_2131231195 = 2131231195;
        public static final int ID_2131231203 = 2131231203;
        public static final int ID_2131231204 = 2131231204;
        public static final int ID_2131231207 = 2131231207;
        public static final int ID_2131231208 = 2131231208;
        public static final int ID_2131231209 = 2131231209;
        public static final int ID_2131231210 = 2131231210;
        public static final int ID_2131231211 = 2131231211;
        public static final int ID_2131231213 = 2131231213;
        public static final int ID_2131231214 = 2131231214;
        public static final int ID_2131231215 = 2131231215;
        public static final int ID_2131231216 = 2131231216;
        public static final int ID_2131231217 = 2131231217;
        public static final int ID_2131231218 = 2131231218;
        public static final int ID_2131231219 = 2131231219;
        public static final int ID_2131231220 = 2131231220;
        public static final int ID_2131231221 = 2131231221;
        public static final int ID_2131231222 = 2131231222;
        public static final int ID_2131231223 = 2131231223;
        public static final int ID_2131231224 = 2131231224;
        public static final int ID_2131231226 = 2131231226;
        public static final int ID_2131231227 = 2131231227;
        public static final int ID_2131231228 = 2131231228;
        public static final int ID_2131231229 = 2131231229;
        public static final int ID_2131231230 = 2131231230;
        public static final int ID_2131231231 = 2131231231;
        public static final int ID_2131231233 = 2131231233;
        public static final int ID_2131231234 = 2131231234;
        public static final int ID_2131231257 = 2131231257;
        public static final int ID_2131231263 = 2131231263;
        public static final int ID_2131231272 = 2131231272;
        public static final int ID_2131231298 = 2131231298;
        public static final int ID_2131231299 = 2131231299;

        public static final int ID_2131231301 = 2131231301;
        public static final int ID_2131231317 = 2131231317;
        public static final int ID_2131231322 = 2131231322;
        public static final int ID_2131231323 = 2131231323;
        public static final int ID_2131231335 = 2131231335;
        public static final int ID_2131231337 = 2131231337;
        public static final int ID_2131231351 = 2131231351;
        public static final int ID_2131231352 = 2131231352;
        public static final int ID_2131231353 = 2131231353;
        public static final int ID_2131231354 = 2131231354;
        public static final int ID_2131231355 = 2131231355;
        public static final int ID_2131231359 = 2131231359;
        public static final int ID_2131231360 = 2131231360;
        public static final int ID_2131231363 = 2131231363;
        public static final int ID_2131231364 = 2131231364;
        public static final int ID_2131231365 = 2131231365;
        public static final int ID_2131231367 = 2131231367;
        public static final int ID_2131231373 = 2131231373;
        public static final int ID_2131231374 = 2131231374;
        public static final int ID_2131231375 = 2131231375;
        public static final int ID_2131231379 = 2131231379;
        public static final int ID_2131231382 = 2131231382;
        public static final int ID_2131231386 = 2131231386;
        public static final int ID_2131231388 = 2131231388;
        public static final int ID_2131231391 = 2131231391;
        public static final int ID_2131231398 = 2131231398;
        public static final int ID_2131231404 = 2131231404;
        public static final int ID_2131231405 = 2131231405;
        public static final int ID_2131231406 = 2131231406;
        public static final int ID_2131231407 = 2131231407;
        public static final int ID_2131231408 = 2131231408;
        public static final int ID_2131231411 = 2131231411;
        public static final int ID_2131231417 = 2131231417;
        public static final int ID_2131231418 = 2131231418;
        public static final int ID_2131231419 = 2131231419;
        public static final int ID_2131231420 = 2131231420;
        public static final int ID_2131231429 = 2131231429;
        public static final int ID_2131231436 = 2131231436;
        public static final int ID_2131231437 = 2131231437;
        public static final int ID_2131231438 = 2131231438;
        public static final int ID_2131231444 = 2131231444;
        public static final int ID_2131231445 = 2131231445;
        public static final int ID_2131231446 = 2131231446;
        public static final int ID_2131231447 = 2131231447;
        public static final int ID_2131231454 = 2131231454;
        public static final int ID_2131231463 = 2131231463;
        public static final int ID_2131231474 = 2131231474;
        public static final int ID_2131231475 = 2131231475;
        public static final int ID_2131231499 = 2131231499;
        public static final int ID_2131231506 = 2131231506;
        public static final int ID_2131231511 = 2131231511;
        public static final int ID_2131231512 = 2131231512;

        public static final int ID_2131231514 = 2131231514;
        public static final int ID_2131231534 = 2131231534;
        public static final int ID_2131231537 = 2131231537;
        public static final int ID_2131231538 = 2131231538;
        public static final int ID_2131231539 = 2131231539;
        public static final int ID_2131231540 = 2131231540;
        public static final int ID_2131231541 = 2131231541;
        public static final int ID_2131231542 = 2131231542;
        public static final int ID_2131231543 = 2131231543;
        public static final int ID_2131231544 = 2131231544;
        public static final int ID_2131231545 = 2131231545;
        public static final int ID_2131231546 = 2131231546;
        public static final int ID_2131231551 = 2131231551;
        public static final int ID_2131231567 = 2131231567;
        public static final int ID_2131231568 = 2131231568;
        public static final int ID_2131231569 = 2131231569;
        public static final int ID_2131231570 = 2131231570;
        public static final int ID_2131231571 = 2131231571;
        public static final int ID_2131231572 = 2131231572;
        public static final int ID_2131231573 = 2131231573;
        public static final int ID_2131231574 = 2131231574;
        public static final int ID_2131231575 = 2131231575;
        public static final int ID_2131231576 = 2131231576;
        public static final int ID_2131231577 = 2131231577;
        public static final int ID_2131231578 = 2131231578;
        public static final int ID_2131231579 = 2131231579;
        public static final int ID_2131231580 = 2131231580;
        public static final int ID_2131231581 = 2131231581;
        public static final int ID_2131231582 = 2131231582;
        public static final int ID_2131231585 = 2131231585;
        public static final int ID_2131231587 = 2131231587;
        public static final int ID_2131231591 = 2131231591;
        public static final int ID_2131231592 = 2131231592;
        public static final int ID_2131231593 = 2131231593;
        public static final int ID_2131231606 = 2131231606;
        public static final int ID_2131231607 = 2131231607;
        public static final int ID_2131231608 = 2131231608;
        public static final int ID_2131231609 = 2131231609;
        public static final int ID_2131231610 = 2131231610;
        public static final int ID_2131231611 = 2131231611;
        public static final int ID_2131231612 = 2131231612;
        public static final int ID_2131231616 = 2131231616;
        public static final int ID_2131231618 = 2131231618;
        public static final int ID_2131231619 = 2131231619;
        public static final int ID_2131231620 = 2131231620;
        public static final int ID_2131231621 = 2131231621;
        public static final int ID_2131231631 = 2131231631;
        public static final int ID_2131231632 = 2131231632;
        public static final int ID_2131231633 = 2131231633;
        public static final int ID_2131231634 = 2131231634;
        public static final int ID_2131231636 = 2131231636;
        public static final int ID_2131231637 = 2131231637;

        public static final int ID_2131231638 = 2131231638;
        public static final int ID_2131231641 = 2131231641;
        public static final int ID_2131231646 = 2131231646;
        public static final int ID_2131231648 = 2131231648;
        public static final int ID_2131231649 = 2131231649;
        public static final int ID_2131231651 = 2131231651;
        public static final int ID_2131231652 = 2131231652;
        public static final int ID_2131231653 = 2131231653;
        public static final int ID_2131231656 = 2131231656;
        public static final int ID_2131231657 = 2131231657;
        public static final int ID_2131231658 = 2131231658;
        public static final int ID_2131231659 = 2131231659;
        public static final int ID_2131231660 = 2131231660;
        public static final int ID_2131231661 = 2131231661;
        public static final int ID_2131231664 = 2131231664;
        public static final int ID_2131231665 = 2131231665;
        public static final int ID_2131231667 = 2131231667;
        public static final int ID_2131231670 = 2131231670;
        public static final int ID_2131231672 = 2131231672;
        public static final int ID_2131231673 = 2131231673;
        public static final int ID_2131231674 = 2131231674;
        public static final int ID_2131231675 = 2131231675;
        public static final int ID_2131231678 = 2131231678;
        public static final int ID_2131231680 = 2131231680;
        public static final int ID_2131231681 = 2131231681;
        public static final int ID_2131231683 = 2131231683;
        public static final int ID_2131231685 = 2131231685;
        public static final int ID_2131231687 = 2131231687;
        public static final int ID_2131231688 = 2131231688;
        public static final int ID_2131231689 = 2131231689;
        public static final int ID_2131231691 = 2131231691;
        public static final int ID_2131231695 = 2131231695;
        public static final int ID_2131231697 = 2131231697;
        public static final int ID_2131231698 = 2131231698;
        public static final int ID_2131231701 = 2131231701;
        public static final int ID_2131231703 = 2131231703;
        public static final int ID_2131231705 = 2131231705;
        public static final int ID_2131231709 = 2131231709;
        public static final int ID_2131231710 = 2131231710;
        public static final int ID_2131231712 = 2131231712;
        public static final int ID_2131231713 = 2131231713;
        public static final int ID_2131231714 = 2131231714;
        public static final int ID_2131231715 = 2131231715;
        public static final int ID_2131231716 = 2131231716;
        public static final int ID_2131231718 = 2131231718;
        public static final int ID_2131231719 = 2131231719;
        public static final int ID_2131231722 = 2131231722;
        public static final int ID_2131231723 = 2131231723;
        public static final int ID_2131231724 = 2131231724;
        public static final int ID_2131231725 = 2131231725;
        public static final int ID_2131231726 = 2131231726;
        public static final int ID_2131231728 = 2131231728;

        public static final int ID_2131231730 = 2131231730;
        public static final int ID_2131231731 = 2131231731;
        public static final int ID_2131231732 = 2131231732;
        public static final int ID_2131231733 = 2131231733;
        public static final int ID_2131231734 = 2131231734;
        public static final int ID_2131231735 = 2131231735;
        public static final int ID_2131231736 = 2131231736;
        public static final int ID_2131231737 = 2131231737;
        public static final int ID_2131231738 = 2131231738;
        public static final int ID_2131231742 = 2131231742;
        public static final int ID_2131231743 = 2131231743;
        public static final int ID_2131231745 = 2131231745;
        public static final int ID_2131231746 = 2131231746;
        public static final int ID_2131231747 = 2131231747;
        public static final int ID_2131231748 = 2131231748;
        public static final int ID_2131231750 = 2131231750;
        public static final int ID_2131231753 = 2131231753;
        public static final int ID_2131231755 = 2131231755;
        public static final int ID_2131231756 = 2131231756;
        public static final int ID_2131231758 = 2131231758;
        public static final int ID_2131231761 = 2131231761;
        public static final int ID_2131231762 = 2131231762;
        public static final int ID_2131231763 = 2131231763;
        public static final int ID_2131231764 = 2131231764;
        public static final int ID_2131231765 = 2131231765;
        public static final int ID_2131231774 = 2131231774;
        public static final int ID_2131231775 = 2131231775;
        public static final int ID_2131231776 = 2131231776;
        public static final int ID_2131231777 = 2131231777;
        public static final int ID_2131231778 = 2131231778;
        public static final int ID_2131231779 = 2131231779;
        public static final int ID_2131231780 = 2131231780;
        public static final int ID_2131231782 = 2131231782;
        public static final int ID_2131231783 = 2131231783;
        public static final int ID_2131231784 = 2131231784;
        public static final int ID_2131231786 = 2131231786;
        public static final int ID_2131231788 = 2131231788;
        public static final int ID_2131231791 = 2131231791;
        public static final int ID_2131231793 = 2131231793;
        public static final int ID_2131231794 = 2131231794;
        public static final int ID_2131231795 = 2131231795;
        public static final int ID_2131231796 = 2131231796;
        public static final int ID_2131231797 = 2131231797;
        public static final int ID_2131231798 = 2131231798;
        public static final int ID_2131231799 = 2131231799;
        public static final int ID_2131231801 = 2131231801;
        public static final int ID_2131231802 = 2131231802;
        public static final int ID_2131231817 = 2131231817;
        public static final int ID_2131231818 = 2131231818;
        public static final int ID_2131231819 = 2131231819;
        public static final int ID_2131231820 = 2131231820;
        public static final int ID_2131231821 = 2131231821;

        public static final int ID_2131231822 = 2131231822;
        public static final int ID_2131231823 = 2131231823;
        public static final int ID_2131231825 = 2131231825;
        public static final int ID_2131231839 = 2131231839;
        public static final int ID_2131231841 = 2131231841;
        public static final int ID_2131231842 = 2131231842;
        public static final int ID_2131231843 = 2131231843;
        public static final int ID_2131231845 = 2131231845;
        public static final int ID_2131231850 = 2131231850;
        /**
         * This is the highest value declared. Every value lies between 2131230746 and 2131231851,
         * well inside the positive int range, so plain int arithmetic or comparison on them cannot
         * overflow.
         */
        public static final int ID_2131231851 = 2131231851;

        public static final int compass_view = R.id.compass_view;
        public static final int direction_text = R.id.direction_text;
        public static final int root = R.id.root;
        public static final int toolbar = R.id.toolbar;
        public static final int button1 = R.id.button1;
        public static final int button2 = R.id.button2;
        public static final int linear = R.id.linear;
        public static final int tp1 = R.id.tp1;
        public static final int tp2 = R.id.tp2;
        public static final int seekbar1 = R.id.seekbar1;
        public static final int txt1 = R.id.txt1;
        public static final int txt2 = R.id.txt2;
        public static final int textInputLayout = R.id.textInputLayout;
        public static final int textInputEditText = R.id.textInputEditText;
        public static final int fab = R.id.fab;
        public static final int rv = R.id.rv;
        public static final int feedback_input = R.id.feedback_input;
        public static final int back_button = R.id.back_button;
        public static final int submit_button = R.id.submit_button;
        public static final int input_panel = R.id.input_panel;
        public static final int success_panel = R.id.success_panel;
        public static final int settingsContainer = R.id.settingsContainer;
        public static final int action_search = R.id.action_search;
        public static final int item_card = R.id.item_card;
        public static final int app_icon = R.id.app_icon;
        public static final int app_name = R.id.app_name;
        public static final int app_version = R.id.app_version;
        public static final int app_size = R.id.app_size;
        public static final int textView = R.id.textView;
        public static final int card = R.id.card;
        public static final int card1 = R.id.card1;
        public static final int card3 = R.id.card3;
        public static final int copy = R.id.copy;
        public static final int lj = R.id.lj;
        public static final int levelView = R.id.levelView;
        public static final int pitchText = R.id.pitchText;
        public static final int rollText = R.id.rollText;
	public static final int O0 = R.id.fish_image;
	public static final int V3 = R.id.merit_text;
	public static final int g4 = R.id.reset_image;
	public static final int K4 = R.id.audio_image;
	public static final int g5 = R.id.settings_image;
	public static final int i5 = R.id.fish_label;
	public static final int Z1 = R.id.fragment_container;
	public static final int Q1 = R.id.tab_fish_row;
	public static final int N1 = R.id.tab_fish_image;
	public static final int R1 = R.id.tab_tools_row;
	public static final int O1 = R.id.tab_tools_image;
	public static final int S1 = R.id.tab_mine_row;
	public static final int P1 = R.id.tab_mine_image;
	public static final int marqueeView = R.id.marquee_view;
	public static final int itemText = R.id.grid_item_text;
	public static final int itemLayout = R.id.grid_item_layout;
}
