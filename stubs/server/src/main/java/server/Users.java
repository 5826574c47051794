/**
 * The server stand-in's per-user state, in memory: guest accounts and tokens, gold and red balance
 * (kept in fen), the seven-day sign-in, daily and active tasks, ad reports, the egg game, awards
 * and their claims, withdrawals, and the income records all of these write.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.StubServer.obj;
import static server.StubServer.page;
import static server.StubServer.str;

final class Users {
    /** Gold per yuan; the app's CommonUtil.goldToMoney uses the same rate. */
    private static final long EXC_RATE = 100000;
    private static final long[] SIGN_GOLD = {1000, 2000, 3000, 5000, 6000, 8000, 10000};
    private static final long FIRST_AWARD_FEN = 30;
    private static final int HOME_INTERVAL = 300;
    private static final long HOME_GOLD = 1000;
    private static final int GAME_AWARDS_A_DAY = 20;
    private static final long GAME_GOLD = 500;
    private static final long GAME_RED_FEN = 5;
    private static final int AD_NUM = 3;
    private static final int AD_INTERVAL = 30;
    private static final int EGG_PLAYS = 5;
    private static final int EGG_INTERVAL = 120;
    private static final int EGG_RETRIES = 3;
    private static final long EGG_AWARD_FEN = 50;
    private static final long EGG_CELL_GOLD = 200;

    /** A task, done once per step of its counter (today's for daily tasks); award in gold or fen. */
    private static final class Task {
        final String id, title, desc, awardType, action, counter, btn;
        final long award;
        final int max;
        final boolean daily;

        Task(String id, String title, String desc, String awardType, long award, int max, String action,
             boolean daily, String counter, String btn) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.awardType = awardType;
            this.award = award;
            this.max = max;
            this.action = action;
            this.daily = daily;
            this.counter = counter;
            this.btn = btn;
        }
    }

    private static final List<Task> TASKS = Arrays.asList(
            new Task("1", "每日签到", "每天签到即可领取金币", "100", 500, 1, "102", true, "sign", "去签到"),
            new Task("2", "观看视频", "完整观看一段视频", "100", 1000, 5, "104", true, "video", "去观看"),
            new Task("3", "砸金蛋", "砸开金蛋赢取红包", "100", 500, 3, "105", true, "egg", "去砸蛋"),
            new Task("4", "试玩游戏", "在游戏中领取一次奖励", "100", 800, 3, "101", true, "game", "去玩游戏"),
            new Task("5", "金币兑换红包", "把金币兑换成红包", "101", 10, 1, "106", false, "convert", "去兑换"),
            new Task("6", "绑定微信", "绑定微信后即可提现", "101", 50, 1, "106", false, "bind", "去绑定"));

    /**
     * A withdraw amount, once per user. Its condition: taskType "0" AD_NUM wallet videos; the
     * others maxDay days on which the counter reached perDay (doublings, in-game awards, sign-ins).
     */
    private static final class Level {
        final String amount, taskType, desc, tip, counter;
        final long fen;
        final int perDay, maxDay;

        Level(String amount, long fen, String taskType, String desc, String tip, String counter, int perDay,
              int maxDay) {
            this.amount = amount;
            this.fen = fen;
            this.taskType = taskType;
            this.desc = desc;
            this.tip = tip;
            this.counter = counter;
            this.perDay = perDay;
            this.maxDay = maxDay;
        }
    }

    private static final List<Level> LEVELS = Arrays.asList(
            new Level("0.3", 30, "0", "新人专享", "看视频即可提现", "walletAd", 0, 0),
            new Level("1", 100, "1", "7天可提", "", "dob", 3, 7),
            new Level("5", 500, "2", "15天挑战", "仅1次机会", "game", 15, 15),
            new Level("20", 2000, "3", "签到30天", "", "sign", 1, 30));

    static final class User {
        final String id, token;
        String nickName, headUrl, openId, lastSignDay;
        long gold, fen, lastHomeClaim, lastEggPlay, lastWatch;
        int signStreak, eggRounds, awardSeq;
        Egg openEgg;
        /** Counters: "name" for all time, "yyyy-MM-dd:name" for one day. */
        final Map<String, Long> counts = new HashMap<>();
        final Map<String, Award> awards = new HashMap<>();
        final Map<String, Egg> eggs = new HashMap<>();
        final Set<String> withdrawn = new HashSet<>();
        final List<Map<String, Object>> income = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();

        User(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    private static final class Award {
        final String id, type;
        final long amount;
        final boolean home;
        boolean claimed;

        Award(String id, String type, long amount, boolean home) {
            this.id = id;
            this.type = type;
            this.amount = amount;
            this.home = home;
        }
    }

    /** One egg round: nine cells, three hold the award; each smash opens the next cell of order. */
    private static final class Egg {
        final String id;
        final List<Integer> awardCells, order;
        final List<Integer> picked = new ArrayList<>();
        boolean won, drawn;
        long extra;

        Egg(String id, List<Integer> awardCells, List<Integer> order) {
            this.id = id;
            this.awardCells = awardCells;
            this.order = order;
        }
    }

    private final Catalog catalog;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, User> openIds = new HashMap<>();
    private final LinkedList<String> news = new LinkedList<>();
    private int nextId = 100001;

    Users(Catalog catalog) {
        this.catalog = catalog;
    }

    // ---- account ----

    /** Finds the guest of this device or creates one (with the new-user red packet). */
    Map<String, Object> guestLogin(JsonObject req, String base) {
        String device = str(req, "deviceId");
        User u = device.isEmpty() ? null : devices.get(device);
        boolean first = u == null;
        if (first) {
            u = new User(String.valueOf(nextId++), UUID.randomUUID().toString().replace("-", ""));
            u.nickName = "游客" + u.id;
            tokens.put(u.token, u);
            if (!device.isEmpty()) {
                devices.put(device, u);
            }
            red(u, FIRST_AWARD_FEN, "新人红包");
        }
        Map<String, Object> m = obj("apiToken", u.token, "userId", u.id, "gold", u.gold + "",
                "redBalance", yuan(u.fen), "headUrl", head(u, base), "isFirstLogin", first ? "1" : "0");
        if (first) {
            m.put("firstAward", yuan(FIRST_AWARD_FEN));
        }
        return m;
    }

    User byToken(String token) {
        User u = tokens.get(token);
        if (u == null) {
            throw new StubServer.Fail("401", "登录信息已失效,请重新登录");
        }
        return u;
    }

    Map<String, Object> userInfo(User u, String base) {
        return obj("userId", u.id, "nickName", u.nickName, "userType", u.openId == null ? "guest" : "wx",
                "headUrl", head(u, base));
    }

    Map<String, Object> bindWx(User u, JsonObject req) {
        String openId = str(req, "openId");
        if (openId.isEmpty()) {
            throw new StubServer.Fail("1023", "微信授权失败,请重试");
        }
        User other = openIds.get(openId);
        if (other != null && other != u) {
            throw new StubServer.Fail("1013", "该微信已绑定其他账号");
        }
        if (u.openId != null) {
            if (u.openId.equals(openId)) {
                return obj("bindMessage", "微信已绑定");
            }
            throw new StubServer.Fail("1014", "您已绑定过微信");
        }
        u.openId = openId;
        openIds.put(openId, u);
        if (!str(req, "nickname").isEmpty()) {
            u.nickName = str(req, "nickname");
        }
        if (!str(req, "headUrl").isEmpty()) {
            u.headUrl = str(req, "headUrl");
        }
        bump(u, "bind", 1);
        return obj("bindMessage", "绑定成功");
    }

    // ---- wallet ----

    Map<String, Object> wallet(User u) {
        List<Object> list = new ArrayList<>();
        for (Level l : LEVELS) {
            Map<String, Object> a = obj("amount", l.amount, "desc", l.desc, "tipDesc", l.tip,
                    "taskType", l.taskType,
                    "isComplete", met(u, l) && u.fen >= l.fen && !u.withdrawn.contains(l.amount) ? "1" : "0");
            if (l.taskType.equals("0")) {
                a.put("adTask", obj("adNum", AD_NUM + "",
                        "completeNum", Math.min(count(u, l.counter), AD_NUM) + "",
                        "adInterval", AD_INTERVAL + "", "lastWatchTime", u.lastWatch + "",
                        "time", now() + ""));
            } else {
                long today = today(u, l.counter);
                a.put("signTask", obj("maxDay", l.maxDay + "",
                        "signDay", Math.min(days(u, l.counter, l.perDay), l.maxDay) + "",
                        "needDobNum", l.perDay + "", "todyDobNum", today + "",
                        "taskComplete", today >= l.perDay ? "1" : "0"));
            }
            list.add(a);
        }
        return obj("redBalance", yuan(u.fen), "gold", u.gold + "", "redDesc", "红包满0.3元即可提现",
                "amountList", list, "desc", "金币可按汇率兑换成红包", "excRate", EXC_RATE + "");
    }

    private boolean met(User u, Level l) {
        return l.taskType.equals("0") ? count(u, l.counter) >= AD_NUM
                : days(u, l.counter, l.perDay) >= l.maxDay;
    }

    /** Converts every whole tenth of a yuan's worth of gold into red balance. */
    Map<String, Object> goldConvert(User u) {
        long step = EXC_RATE / 10;
        if (u.gold < step) {
            throw new StubServer.Fail("1002", "金币不足," + step + "金币起兑");
        }
        long spend = u.gold / step * step;
        gold(u, -spend, "金币兑换红包");
        red(u, spend * 100 / EXC_RATE, "金币兑换");
        bump(u, "convert", 1);
        return obj("glod", u.gold + "", "redBalance", yuan(u.fen));
    }

    Map<String, Object> withdraw(User u, String amount) {
        Level level = null;
        for (Level l : LEVELS) {
            if (sameAmount(l.amount, amount)) {
                level = l;
            }
        }
        if (level == null) {
            throw new StubServer.Fail("1010", "提现金额有误");
        }
        if (u.openId == null) {
            throw new StubServer.Fail("1009", "请先绑定微信,方可提现");
        }
        if (u.withdrawn.contains(level.amount)) {
            throw new StubServer.Fail("1017", "该档位仅可提现一次");
        }
        if (u.fen < level.fen) {
            throw new StubServer.Fail("1003", "红包余额不足");
        }
        if (!met(u, level)) {
            throw new StubServer.Fail("1018", "提现条件未达成,请先完成提现任务");
        }
        u.withdrawn.add(level.amount);
        red(u, -level.fen, "提现");
        u.withdrawals.add(0, obj("title", "微信提现", "date", time(), "amount", yuan(level.fen),
                "state", "提现成功", "desc", "已转入微信零钱"));
        news(u, "成功提现" + yuan(level.fen) + "元");
        return obj("withdrawSucc", "1", "withdrawMessage", "成功提现" + yuan(level.fen) + "元,已转入微信零钱");
    }

    private static boolean sameAmount(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** type "0" red-packet records, "1" gold records, newest first. */
    Map<String, Object> incomeHistory(User u, JsonObject req) {
        String type = str(req, "type");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : u.income) {
            if (type.isEmpty() || type.equals(r.get("type"))) {
                list.add(r);
            }
        }
        return page(list, req, "incomeHistory");
    }

    /** adType "0": a wallet video (withdraw condition), "3": a task video; others are only counted. */
    Map<String, Object> reportAd(User u, String adType) {
        if (adType.isEmpty()) {
            throw new StubServer.Fail("400", "请求参数错误");
        }
        if (adType.equals("0")) {
            bump(u, "walletAd", 1);
            u.lastWatch = now();
        } else {
            bump(u, adType.equals("3") ? "video" : "ad", 1);
        }
        return obj();
    }

    Map<String, Object> broadcast() {
        List<Object> list = new ArrayList<>();
        for (String title : news) {
            list.add(obj("title", title));
        }
        return obj("broadcastList", list);
    }

    // ---- awards ----

    Map<String, Object> homeTop(User u) {
        return obj("gold", u.gold + "", "redBalance", yuan(u.fen), "rewardTime", u.lastHomeClaim + "",
                "intervalTime", HOME_INTERVAL + "", "time", now() + "");
    }

    /**
     * The home red packet when gamePackage is empty or the host's own package (once per
     * HOME_INTERVAL), else a new in-game award: gold, every third one a red packet.
     */
    Map<String, Object> awardInfo(User u, JsonObject req) {
        String pkg = str(req, "gamePackage");
        Award a = null;
        if (pkg.isEmpty() || pkg.equals(str(req, "pkgName"))) {
            long wait = u.lastHomeClaim + HOME_INTERVAL * 1000L - now();
            if (wait > 0) {
                throw new StubServer.Fail("1012", "红包冷却中," + mmss(wait) + "后再来领取吧");
            }
            for (Award old : u.awards.values()) {
                if (old.home && !old.claimed) {
                    a = old;
                }
            }
            if (a == null) {
                a = award(u, "gold", HOME_GOLD, true);
            }
        } else {
            if (today(u, "gameAward") >= GAME_AWARDS_A_DAY) {
                return obj("awardType", "none", "desc", "今日游戏奖励已领完,明天再来吧");
            }
            bump(u, "gameAward", 1);
            boolean red = today(u, "gameAward") % 3 == 0;
            a = award(u, red ? "redBalance" : "gold", red ? GAME_RED_FEN : GAME_GOLD, false);
        }
        Map<String, Object> m = obj("award", amountText(a.type, a.amount), "awardType", a.type,
                "awardId", a.id, "todayGoldNum", today(u, "goldIn") + "", "desc", a.home ? "首页红包" : "游戏奖励");
        if (a.type.equals("gold")) {
            m.put("multiple", "2");
        }
        return m;
    }

    private Award award(User u, String type, long amount, boolean home) {
        Award a = new Award("a" + u.id + "_" + (++u.awardSeq), type, amount, home);
        u.awards.put(a.id, a);
        return a;
    }

    /** Claims an award once; quickType "1" doubles gold (and counts as a doubling). */
    Map<String, Object> quickAward(User u, String awardId, String quickType) {
        Award a = u.awards.get(awardId);
        if (a == null) {
            throw new StubServer.Fail("1005", "奖励不存在");
        }
        if (a.claimed) {
            throw new StubServer.Fail("1004", "奖励已领取,请勿重复领取");
        }
        a.claimed = true;
        boolean twice = quickType.equals("1") && a.type.equals("gold");
        long amount = twice ? a.amount * 2 : a.amount;
        String desc = (a.home ? "首页红包" : "游戏奖励") + (twice ? "(翻倍)" : "");
        if (a.type.equals("gold")) {
            gold(u, amount, desc);
        } else {
            red(u, amount, desc);
            news(u, "在游戏中领取了" + yuan(amount) + "元红包");
        }
        if (twice) {
            bump(u, "dob", 1);
        }
        if (a.home) {
            u.lastHomeClaim = now();
        } else {
            bump(u, "game", 1);
        }
        return obj("award", amountText(a.type, amount), "awardType", a.type);
    }

    // ---- tasks and sign-in ----

    Map<String, Object> taskList(User u) {
        List<Object> daily = new ArrayList<>();
        List<Object> active = new ArrayList<>();
        for (Task t : TASKS) {
            long done = done(u, t);
            long claimed = claimed(u, t);
            String state = claimed < done ? "2" : done >= t.max ? "1" : "0";
            (t.daily ? daily : active).add(obj("taskId", t.id, "taskTitle", t.title, "taskDesc", t.desc,
                    "taskAwardNum", amountText(t.awardType.equals("100") ? "gold" : "redBalance", t.award),
                    "taskAwardType", t.awardType, "taskState", state, "taskMaxNum", t.max + "",
                    "taskCompleteNum", done + "",
                    "actionBtnDesc", state.equals("2") ? "领取" : state.equals("1") ? "已完成" : t.btn,
                    "action", t.action));
        }
        return obj("dailyTaskList", daily, "activeTaskList", active);
    }

    private long done(User u, Task t) {
        return Math.min(t.max, t.daily ? today(u, t.counter) : count(u, t.counter));
    }

    private long claimed(User u, Task t) {
        return t.daily ? today(u, "claim" + t.id) : count(u, "claim" + t.id);
    }

    Map<String, Object> submitTask(User u, String taskId) {
        for (Task t : TASKS) {
            if (t.id.equals(taskId)) {
                if (claimed(u, t) >= done(u, t)) {
                    throw done(u, t) >= t.max ? new StubServer.Fail("1004", "任务奖励已领取")
                            : new StubServer.Fail("1011", "任务未完成,暂不能领取");
                }
                bump(u, "claim" + t.id, 1);
                if (t.awardType.equals("100")) {
                    gold(u, t.award, "任务奖励-" + t.title);
                } else {
                    red(u, t.award, "任务奖励-" + t.title);
                }
                return obj("awardType", t.awardType,
                        "awardNum", amountText(t.awardType.equals("100") ? "gold" : "redBalance", t.award));
            }
        }
        throw new StubServer.Fail("1011", "任务不存在");
    }

    /** Days signed in the running seven-day cycle; a missed day starts a new one. */
    private int signedInCycle(User u) {
        String today = day();
        if (!today.equals(u.lastSignDay) && !LocalDate.now().minusDays(1).toString().equals(u.lastSignDay)) {
            return 0;
        }
        int n = u.signStreak % 7;
        return n == 0 && today.equals(u.lastSignDay) ? 7 : n;
    }

    Map<String, Object> signData(User u) {
        int signed = signedInCycle(u);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < SIGN_GOLD.length; i++) {
            list.add(obj("signTitle", "第" + (i + 1) + "天", "signGold", SIGN_GOLD[i] + "",
                    "signState", i < signed ? "1" : "0"));
        }
        return obj("todayIsSign", day().equals(u.lastSignDay) ? "1" : "0", "signList", list);
    }

    Map<String, Object> signAction(User u, String isDouble) {
        if (day().equals(u.lastSignDay)) {
            throw new StubServer.Fail("1001", "今天已经签到过了,明天再来吧");
        }
        int signed = signedInCycle(u);
        u.signStreak = (signed == 0 ? 0 : u.signStreak) + 1;
        u.lastSignDay = day();
        boolean twice = isDouble.equals("1");
        long gold = SIGN_GOLD[signed] * (twice ? 2 : 1);
        gold(u, gold, twice ? "签到奖励(翻倍)" : "签到奖励");
        bump(u, "sign", 1);
        if (twice) {
            bump(u, "dob", 1);
        }
        return obj("goldNum", gold + "");
    }

    // ---- egg game ----

    private long eggsLeft(User u) {
        return Math.max(0, EGG_PLAYS - today(u, "eggPlay"));
    }

    Map<String, Object> eggData(User u, String base) {
        return obj("playNum", eggsLeft(u) + "", "playTime", u.lastEggPlay + "",
                "intervalTime", EGG_INTERVAL + "", "time", now() + "",
                "playIconUrl", catalog.image(base, "egg"));
    }

    /**
     * The open round, or a new one when a play is left and the cool-down is over. Round r of user
     * id n hits the award on the third smash when n + r is even; otherwise all four smashes miss.
     */
    Map<String, Object> eggRound(User u, String base) {
        Egg e = u.openEgg;
        if (e == null) {
            if (eggsLeft(u) <= 0) {
                throw new StubServer.Fail("1006", "您的砸蛋次数不足,明天再来吧");
            }
            long wait = u.lastEggPlay + EGG_INTERVAL * 1000L - now();
            if (wait > 0) {
                throw new StubServer.Fail("1007", "金蛋冷却中," + mmss(wait) + "后再来砸吧");
            }
            int r = ++u.eggRounds;
            List<Integer> awardCells = Arrays.asList(r % 9, (r + 3) % 9, (r + 6) % 9);
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < 9 && order.size() < 4; i++) {
                if (!awardCells.contains(i)) {
                    order.add(i);
                }
            }
            if ((Long.parseLong(u.id) + r) % 2 == 0) {
                order.set(2, awardCells.get(0));
            }
            e = new Egg("e" + u.id + "_" + r, awardCells, order);
            u.eggs.put(e.id, e);
            u.openEgg = e;
        }
        Map<String, Object> m = eggData(u, base);
        m.put("awardId", e.id);
        m.put("awardDesc", "砸金蛋赢" + yuan(EGG_AWARD_FEN) + "元红包");
        m.put("awardIconUrl", catalog.image(base, "eggAward"));
        m.put("maxRetryNum", EGG_RETRIES + "");
        m.put("needPlayVideo", "1");
        return m;
    }

    /** One smash: the first uses up a play; then up to EGG_RETRIES retries until the award is hit. */
    Map<String, Object> eggAction(User u, String awardId, String base) {
        Egg e = egg(u, awardId);
        if (e.won) {
            throw new StubServer.Fail("1015", "已砸中大奖,请先领取奖励");
        }
        if (e.picked.size() > EGG_RETRIES) {
            throw new StubServer.Fail("1008", "改命次数已用完");
        }
        if (e.picked.isEmpty()) {
            if (eggsLeft(u) <= 0) {
                throw new StubServer.Fail("1006", "您的砸蛋次数不足,明天再来吧");
            }
            bump(u, "eggPlay", 1);
            u.lastEggPlay = now();
        }
        int cell = e.order.get(e.picked.size());
        e.picked.add(cell);
        if (e.awardCells.contains(cell)) {
            e.won = true;
        } else {
            e.extra += EGG_CELL_GOLD;
        }
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            icons.add(e.awardCells.contains(i) ? catalog.image(base, "eggAward") : "0");
        }
        return obj("isWinning", e.won ? "1" : "0", "eggIconIndex", new ArrayList<>(e.picked),
                "awardNum", yuan(EGG_AWARD_FEN), "awardType", "101", "extraGlod", e.extra + "",
                "awardIconList", icons);
    }

    /** The user's egg round of this id, not yet paid out. */
    private Egg egg(User u, String awardId) {
        Egg e = u.eggs.get(awardId);
        if (e == null) {
            throw new StubServer.Fail("1005", "奖励不存在");
        }
        if (e.drawn) {
            throw new StubServer.Fail("1004", "奖励已领取,请勿重复领取");
        }
        return e;
    }

    /** Pays a round out once: the red packet when won, plus the gold of the missed cells. */
    Map<String, Object> drawEgg(User u, String awardId) {
        Egg e = egg(u, awardId);
        if (e.picked.isEmpty()) {
            throw new StubServer.Fail("1016", "请先砸金蛋");
        }
        e.drawn = true;
        if (u.openEgg == e) {
            u.openEgg = null;
        }
        if (e.won) {
            red(u, EGG_AWARD_FEN, "砸金蛋奖励");
            news(u, "砸金蛋赢得" + yuan(EGG_AWARD_FEN) + "元红包");
        }
        if (e.extra > 0) {
            gold(u, e.extra, "砸金蛋额外金币");
        }
        bump(u, "egg", 1);
        return obj("awardType", e.won ? "101" : "100", "awardNum", e.won ? yuan(EGG_AWARD_FEN) : e.extra + "",
                "extraGlod", e.extra + "", "isWinning", e.won ? "1" : "0");
    }

    // ---- helpers ----

    private String head(User u, String base) {
        return u.headUrl != null ? u.headUrl : catalog.image(base, "avatar");
    }

    private void gold(User u, long amount, String desc) {
        u.gold += amount;
        record(u, "1", amount + "", desc);
        if (amount > 0) {
            bump(u, "goldIn", amount);
        }
    }

    private void red(User u, long fen, String desc) {
        u.fen += fen;
        record(u, "0", yuan(fen), desc);
    }

    private void record(User u, String type, String amount, String desc) {
        u.income.add(0, obj("desc", desc, "date", time(), "amount", amount, "type", type));
    }

    private void news(User u, String text) {
        news.addFirst("用户" + u.id.substring(0, 3) + "**" + u.id.substring(u.id.length() - 1) + " " + text);
        if (news.size() > 10) {
            news.removeLast();
        }
    }

    private static void bump(User u, String name, long n) {
        u.counts.merge(name, n, Long::sum);
        u.counts.merge(day() + ":" + name, n, Long::sum);
    }

    private static long count(User u, String name) {
        return u.counts.getOrDefault(name, 0L);
    }

    private static long today(User u, String name) {
        return count(u, day() + ":" + name);
    }

    /** Days on which the counter reached at least min. */
    private static long days(User u, String name, long min) {
        return u.counts.entrySet().stream()
                .filter(e -> e.getKey().endsWith(":" + name) && e.getValue() >= min).count();
    }

    private static String amountText(String type, long amount) {
        return type.equals("gold") ? amount + "" : yuan(amount);
    }

    private static String yuan(long fen) {
        return (fen < 0 ? "-" : "") + Math.abs(fen) / 100 + "."
                + String.format(Locale.ROOT, "%02d", Math.abs(fen) % 100);
    }

    private static String mmss(long ms) {
        long s = (ms + 999) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String day() {
        return LocalDate.now().toString();
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
