/*
 * Turns English text shown by the game into Chinese for display. getText cleans a raw string by
 * dropping markup, '$', line breaks and padding. It then handles the "Loading" and "jenny"
 * substring cases and sends any text containing a digit to replaceHasNumber, which rebuilds it
 * from a digit-free template. Anything else is looked up in an exact-match table. Separate static
 * helpers strip Latin letters, test for CJK ideographs, and read the app label through
 * GameActivity's static activity.
 */
package com.game.ch;

import android.content.pm.PackageManager;

import com.game.app.GameActivity;
import com.game.app.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only static members are shown, so callers use the class without an instance, and each method
 * works only on its argument.
 */
public class TranslateCH {


    /**
     * Removes markup tags first and then every character in the letter class, leaving digits, CJK
     * text, spaces and punctuation. For example, "<b>Lv 3</b>" becomes " 3".
     */
    public static String removeEn(String text) {
        // Tag removal runs first so that the letters inside a tag name go with the whole tag
        // rather than leaving its brackets and slashes behind.
        text = text.replaceAll("</?[^>]+>", "");
        return text.replaceAll("[a-zA-Z-$]", "");

    }

    /**
     * Returns true when the text has no character from the Latin letter class. If it does have
     * one, it returns whether any CJK ideograph is also present. So "123" gives true, "abc" gives
     * false, and "abc中" gives true. An empty string has no match, so it gives true.
     */
    public static boolean isENChar(String text) {
        Pattern p = Pattern.compile("[a-zA-Z-$]");
        Matcher m = p.matcher(text);
        // find() stops at the first match anywhere, so one letter is enough to fall through to the
        // CJK scan.
        boolean ok = !m.find();
        if (ok) return ok;
        return checkStringContainChinese(text);
    }

    /**
     * Scans the string one UTF-16 unit at a time and returns on the first unit that falls in one
     * of the accepted CJK blocks. It returns false for an empty string.
     */
    private static boolean checkStringContainChinese(String name) {
        char[] ch = name.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (checkCharContainChinese(ch[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Classifies a single char by its Unicode block. Only the six listed ideograph, compatibility,
     * radical and extension blocks count, so CJK punctuation such as "，" is not treated as Chinese
     * here.
     */
    private static boolean checkCharContainChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS == ub
                || Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS == ub
                || Character.UnicodeBlock.CJK_RADICALS_SUPPLEMENT == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A == ub
                || Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B == ub) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads the application label resource for this app's own package and resolves it through the
     * activity's resources. It depends on GameActivity.mActivity having been set before the call.
     */
    private static String getAppName() {
        PackageManager pckMan = GameActivity.mActivity.getPackageManager();
        int labelRes = 0;
        try {
            // labelRes is the resource id of the label declared for the application, and getString
            // resolves it in the current locale.
            labelRes = pckMan.getPackageInfo(GameActivity.mActivity.getPackageName(), 0).applicationInfo.labelRes;
            return GameActivity.mActivity.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String[] diang = {".", "..", "..."};
    private static int index = 0;

    /**
     * Translates one UI string. The input is logged, cleaned, and then passed to the first rule
     * that applies. Text with a sprite tag is returned untouched. Substring hits on "Loading" or
     * "jenny" come next. Any text with a digit goes to replaceHasNumber. Otherwise the cleaned
     * text is compared against the exact-match table. Text matching no rule is returned cleaned
     * but still in English.
     */
    public static String getText(String str) {

        Logger.log("GameApp " + str);
        // Sprite tags are kept whole because the tag stripping below would delete them.
        if (str.contains("<sprite name")) return str;
        // The cleanup order matters. Tabs become spaces before four-space runs are removed, so
        // "\tSHOP\t\t\t\t" ends as " SHOP" after one four-space run is removed, leaving a leading
        // space. Each exact run of four spaces is removed, so five spaces leave one. The "$"
        // removal is a literal replace, not a regex.
        str = str.replace("$", "");
        str = str.replaceAll("</?[^>]+>", "");
        str = str.replaceAll("\n", "");
        str = str.replaceAll("\t", " ");
        str = str.replaceAll("    ", "");
        // This check runs after cleanup, so "<i>Loading...</i>" becomes "加载中...". The rest of the
        // text is kept, and the method returns without the final log.
        if (str.contains("Loading")) {
            return str.replace("Loading", "加载中");
        } else if (str.contains("jenny")) {
            return "詹妮";
        }
        // A single digit anywhere sends the text to the template path, so a table key such as
        // "Hello!" is never reached if the text also carries a number.
        if (isNumber(str)) return replaceHasNumber(str);

        // Keys are compared exactly and case-sensitively after cleanup, and the first matching
        // branch wins. That is why upper- and title-case spellings are listed separately, and why
        // keys with a trailing space, such as "WOW I FOUND A ", match only when the source text
        // keeps that single space.
        if ("RedAngel".equals(str)) {
            str = "枪";
        } else if ("BONUS!".equals(str)) {
            str = "奖金";
        } else if ("FISHES".equals(str)) {
            str = "鱼";
        } else if ("Wanna know a secret? You're beautiful.".equals(str)) {
            str = "告诉你一个秘密，你很漂亮！";
        } else if ("Hello!".equals(str)) {
            str = "你好呀！";
        } else if ("It's so beautiful here...".equals(str)) {
            str = "这里太美了。。。";
        } else if ("Secret Fish".equals(str)) {
            str = "秘密的鱼";
        } else if ("Decoration".equals(str)) {
            str = "装饰";
        } else if ("Secret Aquarium".equals(str)) {
            str = "秘密水族馆";
        } else if ("Good talk!".equals(str)) {
            str = "说得好！";
        } else if ("MAP".equals(str) || "Map".equals(str)) {
            str = "地图";
        } else if ("rambling about something".equals(str)) {
            str = "漫无边际地谈论某事";
        } else if ("HEADER".equals(str)) {
            str = "收割台";
        } else if ("AQUARIUM".equals(str) || "Aquarium".equals(str)) {
            str = "水族馆";
        } else if ("Rush Hour".equals(str) || "Rush hour".equals(str)) {
            str = "尖峰时刻";
        } else if ("Boat".equals(str)) {
            str = "汽艇";
        } else if ("RANK".equals(str) || "Rank".equals(str)) {
            str = "排行榜";
        } else if ("WATCH AD".equals(str) || "Watch ad".equals(str)) {
            str = "观看广告";
        } else if ("COLLECTION".equals(str)) {
            str = "集合";
        } else if ("SECRET".equals(str) || "Secret".equals(str)) {
            str = "秘密";
        } else if ("SHOP".equals(str)) {
            str = "商店";
        } else if ("Setting".equals(str)) {
            str = "设置";
        } else if ("Vibrate".equals(str)) {
            str = "振动";
        } else if ("Music".equals(str)) {
            str = "音乐";
        } else if ("Sound".equals(str)) {
            str = "音效";
        } else if ("Daily Tasks!".equals(str) || "DAILY TASKS!".equals(str)) {
            str = "每日任务";
        } else if ("Completed".equals(str) || "completed".equals(str)) {
            str = "完成";
        } else if ("Star Reward".equals(str) || "StarReward".equals(str)) {
            str = "星星奖励";
        } else if ("Catch Fish to earn Points".equals(str)) {
            str = "捕鱼赢取积分";
        } else if ("Catch".equals(str)) {
            str = "捕鱼";
        } else if ("Beauty".equals(str)) {
            str = "徽章";
        } else if ("Collect beauty ribbons to earn Points".equals(str)) {
            str = "收集徽章赢取积分";
        } else if ("Play".equals(str)) {
            str = "开始游戏";
        } else if ("Do you like my decoration?".equals(str)) {
            str = "你喜欢我的装饰吗？";
        } else if ("Double Money".equals(str)) {
            str = "双倍金钱";
        } else if ("Andrew".equals(str)) {
            str = "安德鲁";
        } else if ("Carol".equals(str)) {
            str = "卡罗文";
        } else if ("Edward".equals(str)) {
            str = "爱德华";
        } else if ("Susan".equals(str)) {
            str = "苏珊";
        } else if ("Donna".equals(str)) {
            str = "唐娜";
        } else if ("Lisa".equals(str)) {
            str = "丽莎";
        } else if ("Melissa".equals(str)) {
            str = "梅丽莎";
        } else if ("Sarah".equals(str)) {
            str = "萨拉";
        } else if ("Donald".equals(str)) {
            str = "唐纳德";
        } else if ("Linda".equals(str)) {
            str = "琳达";
        } else if ("Matthew".equals(str)) {
            str = "马修";
        } else if ("Thomas".equals(str)) {
            str = "托马斯";
        } else if ("Betty".equals(str)) {
            str = "贝蒂";
        } else if ("Nancy".equals(str)) {
            str = "南稀";
        } else if ("Christopher".equals(str)) {
            str = "克里斯托弗";
        } else if ("Joshua".equals(str)) {
            str = "约书亚";
        } else if ("Kimberly".equals(str)) {
            str = "金伯利";
        } else if ("Patricia".equals(str)) {
            str = "帕特里夏";
        } else if ("Steven".equals(str)) {
            str = "史蒂文";
        } else if ("You".equals(str)) {
            str = "你";
        } else if ("Found".equals(str)) {
            str = "建造";
        } else if ("Complete Tasks".equals(str)) {
            str = "任务完成";
        } else if ("RiverDolphin".equals(str)) {
            str = "淡水豚";
        } else if ("Penguin".equals(str)) {
            str = "企鹅";
        } else if ("Poseidon".equals(str)) {
            str = "波塞冬";
        } else if ("Stickman".equals(str)) {
            str = "创意小子";
        } else if ("Equipped".equals(str)) {
            str = "已装备";
        } else if ("Lifeguard".equals(str)) {
            str = "救生员";
        } else if ("Equip".equals(str)) {
            str = "装备";
        } else if ("Santa".equals(str)) {
            str = "圣诞老人";
        } else if ("Pirate".equals(str)) {
            str = "海盗";
        } else if ("Eastern".equals(str)) {
            str = "东方不败";
        } else if ("Bear".equals(str)) {
            str = "熊";
        } else if ("Bluey".equals(str)) {
            str = "布鲁尼";
        } else if ("Sunglasses".equals(str)) {
            str = "墨镜人";
        } else if ("Lizard".equals(str)) {
            str = "蜥蜴人";
        } else if ("Shark".equals(str)) {
            str = "鲨鱼人";
        } else if ("Eskimo".equals(str)) {
            str = "因纽特人";
        } else if ("Cactus".equals(str)) {
            str = "仙人掌";
        } else if ("Fries".equals(str)) {
            str = "薯条人";
        } else if ("Wizard".equals(str)) {
            str = "巫师";
        } else if ("Queen".equals(str)) {
            str = "女王";
        } else if ("Squirrel".equals(str)) {
            str = "松鼠";
        } else if ("Unicorn".equals(str)) {
            str = "独角兽";
        } else if ("VIP Popularity".equals(str)) {
            str = "VIP人气";
        } else if ("VIP TIPS".equals(str)) {
            str = "VIP收益";
        } else if ("upgrade".equals(str)) {
            str = "升级";
        } else if ("Charles".equals(str)) {
            str = "查尔斯";
        } else if ("Ashley".equals(str)) {
            str = "阿什利";
        } else if ("George".equals(str)) {
            str = "乔治";
        } else if ("Sandra".equals(str)) {
            str = "桑德拉";
        } else if ("Elizabeth".equals(str)) {
            str = "伊丽莎白";
        } else if ("Joseph".equals(str)) {
            str = "约瑟夫";
        } else if ("Amanda".equals(str)) {
            str = "阿曼达";
        } else if ("Jessica".equals(str)) {
            str = "洁西卡";
        } else if ("Barbara".equals(str)) {
            str = "芭芭拉";
        } else if ("Margaret".equals(str)) {
            str = "玛格丽特";
        } else if ("Karen".equals(str)) {
            str = "卡伦";
        } else if ("I Buy:".equals(str)) {
            str = "收购:";
        } else if ("REWARD".equals(str) || "Reward".equals(str)) {
            str = "奖励";
        } else if ("LEVEL UP!".equals(str) || "Level Up!".equals(str)) {
            str = "等级提升";
        } else if ("Ok".equals(str) || "Ok".equals(str)) {
            str = "确定";
        } else if ("FREE".equals(str) || "Free".equals(str)) {
            str = "免费";
        } else if ("GET".equals(str) || "Get".equals(str)) {
            str = "获取";
        } else if ("Earn more money with every new fish!".equals(str)) {
            str = "每解锁新的鱼能赚更多的钱！";
        } else if ("ClownFish".equals(str)) {
            str = "小丑鱼";
        } else if ("Maxed!".equals(str)) {
            str = "背包已满";
        } else if ("Daily Reward".equals(str)) {
            str = "每日奖励";
        } else if ("Claim".equals(str)) {
            str = "领取";
        } else if ("Claim All".equals(str)) {
            str = "全部领取";
        } else if ("Scooter".equals(str)) {
            str = "小型摩托车";
        } else if ("Extra".equals(str)) {
            str = "额外奖励";
        } else if ("Seahorse".equals(str)) {
            str = "海马";
        } else if ("CAPACITY".equals(str) || "Capacity".equals(str)) {
            str = "容量";
        } else if ("Speed".equals(str)) {
            str = "速度";
        } else if ("Lobster".equals(str)) {
            str = "龙虾";
        } else if ("WOW I FOUND A ".equals(str)) {
            str = "哇，我找到了";
        } else if ("GOTTA CATCH THEM ALL!".equals(str)) {
            str = "必须抓住它！";
        } else if ("LEGENDARY DOLPHIN!".equals(str)) {
            str = "传说中的海豚！";
        } else if ("SKIP".equals(str)) {
            str = "跳过";
        } else if ("New Legendary".equals(str)) {
            str = "新传奇";
        } else if ("Unlock".equals(str)) {
            str = "解锁";
        } else if ("Collection".equals(str)) {
            str = "收集";
        } else if ("cash briefcase".equals(str)) {
            str = "现金公文包";
        } else if ("no, thanks".equals(str) || "No, Thanks".equals(str)) {
            str = "不，谢谢";
        } else if ("get cash for free!".equals(str)) {
            str = "免费获得现金！";
        } else if ("DiveStyle".equals(str)) {
            str = "潜水风格";
        } else if ("Turtle".equals(str)) {
            str = "海龟";
        } else if ("MY FIRST".equals(str)) {
            str = "第一次捕捉";
        } else if ("GOTTA TAKE CARE OF IT!".equals(str)) {
            str = "一定要小心！";
        } else if ("SECRET FISH".equals(str)) {
            str = "秘密的鱼";
        } else if ("Butterfly".equals(str)) {
            str = "蝴蝶鱼";
        } else if ("FlowerHorn".equals(str)) {
            str = "花角鱼";
        } else if ("PLAYER".equals(str)) {
            str = "玩家";
        } else if ("FULL OF MYSTERIOUS SPECIES!".equals(str)) {
            str = "充满了神秘的物种！";
        } else if ("let's explore a ".equals(str)) {
            str = "让我们探索";
        } else if ("NEW WORLD".equals(str)) {
            str = "新世界";
        } else if ("Deborah".equals(str)) {
            str = "黛博拉";
        } else if ("Daniel".equals(str)) {
            str = "丹尼尔";
        } else if ("Kevin".equals(str)) {
            str = "凯文";
        } else if ("Michelle".equals(str)) {
            str = "米歇尔";
        } else if ("William".equals(str)) {
            str = "威廉";
        } else if ("Anthony".equals(str)) {
            str = "安东尼";
        } else if ("Mark".equals(str)) {
            str = "马克";
        } else if ("Kenneth".equals(str)) {
            str = "肯尼思";
        } else if ("Brian".equals(str)) {
            str = "布瑞恩";
        } else if ("Emily".equals(str)) {
            str = "艾米莉";
        } else if ("Cashier Helper".equals(str) || "Cashier".equals(str)) {
            str = "收钱员";
        } else if ("Cash Collected".equals(str)) {
            str = "现金加成";
        }


        Logger.log("GameApp " + str);

        // Unmatched text is returned in its cleaned form, so callers never get the raw markup back
        // except in the sprite case.
        return str;
    }

    /**
     * Splits the text into its digits and its non-digit remainder, then picks a Chinese template
     * by the remainder and inserts the digits. If no template matches, the string comes back
     * unchanged.
     */
    public static String replaceHasNumber(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // All digits are joined in order regardless of where they sit. For example, "1/2" gives
        // "12", and "+50% Speed" gives "50".
        String num = m.replaceAll("").trim();
        Logger.log("GameApp " + str + " 数字" + num);
        // Removing each digit leaves its surrounding spaces in place. For example, "Catch 5
        // Clownfish" becomes "Catch  Clownfish" with two spaces, which is why several keys below
        // contain double spaces.
        String rest = str.replaceAll("\\d", "");
        Logger.log("GameApp " + str + " 非数字" + rest);
        List<String> restS = new ArrayList<>();
        restS.add(rest);
        restS.add(num);
        // Index 0 holds the remainder and index 1 holds the joined digits, in the order they were
        // added above.
        if (restS.size() > 1) {
            String chi = restS.get(0);
            String number = restS.get(1);
            // "min" and "Day" match only when the digits touch the word. For example, "5min"
            // becomes "5分钟" and "Day3" becomes "第3天", while "Day 3" leaves "Day " and is not
            // matched.
            if ("min".equals(chi)) {
                str = number + "分钟";
            } else if ("+% Speed".equals(chi)) {
                str = "速度+%" + number;
            } else if ("LVL ".equals(chi) || "LVl. ".equals(chi)) {
                str = "等级 " + number;
            } else if ("Aquarium ".equals(chi)) {
                str = "水族馆 " + number;
            } else if ("WORLD ".equals(chi)) {
                str = "世界 " + number;
            } else if ("x Cash".equals(chi)) {
                str = "金钱x" + number;
            } else if ("Catch  Clownfish".equals(chi)) {
                str = "捕捉" + number + "条小丑鱼";
            } else if ("Collect  Tips".equals(chi)) {
                str = "收集" + number + "个金钱";
            } else if ("Day".equals(chi)) {
                str = "第" + number + "天";
            } else if ("ADD  FISH!".equals(chi)) {
                str = "添加" + number + "条鱼";
            } else if ("+% Strength".equals(chi)) {
                str = "体力+%" + number;
            }

        }

        Logger.log("GameApp " + str);
        return str;
    }

    /**
     * Returns true when at least one ASCII digit appears anywhere, not when the whole string is a
     * number. For example, "Aquarium 2" gives true, and "" gives false.
     */
    public static boolean isNumber(String str) {
        // matches() must cover the whole input, so the leading and trailing ".*" let the single
        // digit sit anywhere. "." does not cross line terminators, which getText strips beforehand
        // only for "\n".
        Pattern pattern = Pattern.compile(".*[0-9].*");
        return pattern.matcher(str).matches();
    }


}
