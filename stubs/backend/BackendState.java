/*
 * State and answers of the backend stand-in (see BackendServer): accounts, sessions, SMS codes,
 * plans and balances, orders, fund flows, cards, withdrawals, current deposit, claims, messages,
 * privilege principal, invitations and rewards, all in memory and computed from the seed
 * (stubs/backend/seed.json) and the requests. Not the real service.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class BackendState {

	static final String OK = "00000";
	static final String NOT_LOGGED_IN = "10001";
	static final String BAD_PARAM = "10002";
	static final String NO_ACCOUNT = "20001";
	static final String WRONG_PASSWORD = "20002";
	static final String MOBILE_TAKEN = "20003";
	static final String WRONG_CODE = "20004";
	static final String PASSWORDS_DIFFER = "20005";
	static final String BAD_INVITE_CODE = "20006";
	static final String WRONG_TRADE_PASSWORD = "20007";
	static final String ID_MISMATCH = "20008";
	static final String NOT_AUTHENTICATED = "20009";
	static final String ALREADY_AUTHENTICATED = "20010";
	static final String NOT_FOUND = "30001";
	static final String NOT_ON_SALE = "30002";
	static final String BAD_AMOUNT = "30003";
	static final String LOW_BALANCE = "30004";
	static final String NOVICE_ONLY = "30005";
	static final String UNPAID = "40001";
	static final String NO_CARD = "40002";
	static final String OVER_LIMIT = "40003";

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	/** One request as the server read it. */
	static class Request {
		final String path;
		final JsonObject p;
		final String session;
		final byte[] upload;
		/** Set by the answer when it opens a session (login, register). */
		String newSession;

		Request(String path, JsonObject p, String session, byte[] upload) {
			this.path = path;
			this.p = p;
			this.session = session;
			this.upload = upload;
		}
	}

	/** An error answer: rescode and resmsg_cn. */
	static class Fail extends RuntimeException {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static class Account {
		String userId, mobile, email, password, tradePassword, realName, idCard, inviteCode, invitedBy;
		String registered, lastLogin, defaultCardId;
		BigDecimal balance = BigDecimal.ZERO;
		byte[] avatar;
		int avatarNo;
		boolean tradeResetChecked;
		final Map<String, String> switches = new HashMap<>();
		final Set<String> devices = new HashSet<>();
		final List<JsonObject> cards = new ArrayList<>();
		final List<JsonObject> orders = new ArrayList<>();
		final List<JsonObject> flows = new ArrayList<>();
		/** Current-deposit changes: {"date", "delta"}. */
		final List<JsonObject> depositMoves = new ArrayList<>();
		final List<JsonObject> privileges = new ArrayList<>();
		final List<JsonObject> rewards = new ArrayList<>();
		final List<JsonObject> messages = new ArrayList<>();
	}

	private final JsonObject seed;
	private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Set<String> checkedPhones = new HashSet<>();
	/** The picture code last issued, by session ("" before one is open). */
	private final Map<String, String> pictureCodes = new HashMap<>();
	private String lastPicture;
	private final Map<String, JsonObject> pendingPayments = new HashMap<>();
	private final Map<String, JsonObject> pendingCards = new HashMap<>();
	private final Map<String, BigDecimal> planSold = new HashMap<>();
	private final Map<String, Set<String>> planBuyers = new HashMap<>();
	private final List<JsonObject> feedback = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private JsonObject version;
	private String baseUrl = "";
	private String lastSession;
	private boolean paymentsSucceed;
	private int nextId = 1;

	BackendState(JsonObject seed) {
		this.seed = seed;
		this.version = seed.getAsJsonObject("version").deepCopy();
		for (JsonElement e : seed.getAsJsonArray("accounts")) {
			JsonObject a = e.getAsJsonObject();
			Account acc = newAccount(str(a, "mobile"), str(a, "password"));
			acc.balance = new BigDecimal(str(a, "balance"));
			acc.realName = str(a, "realName");
			acc.idCard = str(a, "idCard");
			// A seeded current-deposit holding: its moves ({date, delta}).
			for (JsonElement mv : a.has("depositMoves") ? a.getAsJsonArray("depositMoves") : new JsonArray()) {
				acc.depositMoves.add(mv.getAsJsonObject());
			}
		}
		routes();
	}

	/** The seed: -Dbackend.seed=FILE, else stubs/backend/seed.json from the class path or the source tree. */
	static JsonObject loadSeed() {
		try {
			String prop = System.getProperty("backend.seed");
			if (prop != null) {
				return parse(Files.readAllBytes(new File(prop).toPath()));
			}
			try (InputStream in = BackendState.class.getResourceAsStream("seed.json")) {
				if (in != null) {
					return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				}
			}
			File file = new File("stubs/backend/seed.json");
			if (!file.isFile()) {
				// Started from elsewhere: the source tree next to target/classes.
				File classes = new File(BackendState.class.getProtectionDomain().getCodeSource().getLocation().toURI());
				file = new File(classes, "../../stubs/backend/seed.json");
			}
			return parse(Files.readAllBytes(file.toPath()));
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in: cannot read seed.json", e);
		}
	}

	private static JsonObject parse(byte[] bytes) {
		return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
	}

	// ---- hooks and server side ----

	synchronized void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	synchronized void setPaymentsSucceed(boolean succeed) {
		paymentsSucceed = succeed;
	}

	synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	synchronized String lastPictureCode() {
		return lastPicture;
	}

	synchronized String lastSessionIssued() {
		return lastSession;
	}

	synchronized void setVersionRecord(String latest, String min, String url, String desc) {
		version = obj("latestVersion", latest, "minVersion", min, "downloadUrl", url, "updateDesc", desc);
	}

	synchronized void settleAssignments() {
		for (Account a : accounts.values()) {
			for (JsonObject o : a.orders) {
				for (JsonObject c : credits(o)) {
					if ("3".equals(str(c, "_assign"))) {
						BigDecimal value = creditValue(c);
						c.addProperty("_assign", "4");
						c.addProperty("_exitDate", now());
						a.balance = a.balance.add(value);
						flow(a, "in", "债权转让回款", value, str(o, "orderId"));
					}
				}
			}
		}
	}

	boolean answers(String path) {
		return routes.containsKey(path);
	}

	synchronized JsonObject answer(Request r) {
		try {
			JsonObject out = routes.get(r.path).apply(r);
			if (!out.has("rescode")) {
				out.addProperty("rescode", OK);
				out.addProperty("resmsg_cn", "成功");
			}
			return out;
		} catch (Fail f) {
			return obj("rescode", f.code, "resmsg_cn", f.getMessage());
		}
	}

	/** A file under files/: an uploaded avatar, or a plain placeholder. */
	synchronized byte[] file(String path) {
		if (!path.startsWith("files/")) {
			return null;
		}
		String name = path.substring("files/".length());
		if (name.startsWith("avatar-")) {
			Account a = accounts.get(name.substring("avatar-".length()).replace(".png", ""));
			return a == null ? null : a.avatar;
		}
		return name.endsWith(".png") ? png(8, 8, (x, y) -> 200) : name.getBytes(StandardCharsets.UTF_8);
	}

	// ---- routes ----

	private void on(String path, Function<Request, JsonObject> answer) {
		routes.put(path, answer);
	}

	private void routes() {
		// accounts
		on("user/getPictureValidate", this::pictureCaptcha);
		on("user/captcha", this::sendSms);
		on("user/checkCaptcha", this::checkSms);
		on("captcha/getCaptcha", this::sendSmsToUser);
		on("user/register", this::register);
		on("user/login", this::login);
		on("user/resetPassword", this::resetPassword);
		on("options/updatePassword", this::updatePassword);
		on("options/modifyPayPwd", this::modifyTradePassword);
		on("options/modfiyWithPwdOne", this::tradePasswordResetCheck);
		on("options/modfiyWithPwdTwo", this::tradePasswordReset);
		on("options/bindingMobile", this::bindingMobile);
		on("options/authenticationSubmit", this::authenticate);
		on("user/getIdcardInfo", r -> authState(me(r)));
		on("user/modifySculpture", this::avatar);
		on("user/getUserInfoByICd", this::inviterInfo);
		on("user/registrationICd", this::fillInviteCode);
		on("user/modifyLoginTime", r -> {
			me(r).lastLogin = now();
			return ok();
		});
		// The device token that FMAgent gave is accepted: reason code "000".
		on("user/blackBox", r -> obj("success", str(r.p, "blackBox") != null, "reason_code", str(r.p, "blackBox") != null ? "000" : "001"));
		on("options/getOptions", r -> options(me(r)));
		on("options/setPushSwitch", this::setSwitch);
		on("options/insertView", this::feedback);
		on("push/addDevice", r -> device(r, true));
		on("push/cancelDevice", r -> device(r, false));
		on("push/checkNewPushMsg", this::checkMessages);
		on("push/getMessageList", r -> page(r, messages(r)));
		on("appstartpage/getAppHome", r -> obj("FtpPath", url(str(seed, "launchImage"))));
		on("options/getAppVersionInfo", this::version);
		// plans and purchase
		on("activity/getBannerList", r -> page(r, banners()));
		on("finance/getPlanCategory", this::categories);
		on("finance/getPlansByKind", this::plans);
		on("agreement/getServAgreementByFid", this::serviceAgreement);
		on("investmentCenter/getIsFirstBuy", this::isFirstBuy);
		on("investmentCenter/getAccountBalance", r -> obj("balanceMoney", m(me(r).balance)));
		on("investmentCenter/getRecePayBank", r -> returnBank(me(r)));
		on("investmentCenter/getInvitationCdStus", this::invitationStatus);
		on("investmentCenter/buyProductByBalance", r -> buyByBalance(r, false));
		on("investmentCenter/buyDepositGetByBalance", r -> buyByBalance(r, true));
		on("investmentCenter/getReqContentForLianlian", this::lianlianContent);
		// payment channel (billing: unpaid until a test sets it paid)
		on("zftPay/zftFastPayToken", r -> payToken(r, "regular"));
		on("zftPay/zftHouFastPayToken", r -> payToken(r, "deposit"));
		on("zftPay/zftRechargeToken", r -> payToken(r, "recharge"));
		on("zftPay/zftFastPay", this::pay);
		on("zftPay/zftHouFastPay", this::pay);
		on("zftPay/zftRecharge", this::pay);
		on("zftPay/fastPayReSend", this::payResend);
		on("zftPay/getPayPlatformById", this::payPlatform);
		// cards
		on("investmentCenter/getBanks", r -> list("bankList", banks()));
		on("options/getProvinceAndCity", r -> list("list", provinces()));
		on("options/getBraBankInfos", this::branches);
		on("options/setPayBankFirst", this::bindCardFirst);
		on("options/setPayBankSecond", this::bindCardSecond);
		on("options/setRecePayBank", this::setDefaultCard);
		on("options/getPageHistoryInfo", r -> page(r, cards(me(r))));
		// withdrawals
		on("withdrawals/limitWithdrawal", this::withdrawalLimit);
		on("withdrawals/withdrawal", this::withdrawalFee);
		on("withdrawals/dealWithdrawal", this::withdraw);
		// current deposit
		on("deposit/showIndex", r -> depositIndex(me(r)));
		on("deposit/showInvestmentList", r -> page(r, depositPlans()));
		on("deposit/trunOut", this::rollOut);
		on("deposit/historyProfit", r -> page(r, depositProfits(me(r))));
		on("deposit/queryCreditList", r -> page(r, depositCredits(me(r))));
		// orders, claims, records, assets
		on("wallet/checkTheContract", this::contract);
		on("wallet/getPurchaseDetailList", this::orders);
		on("wallet/getCreditList", this::creditors);
		on("perMatch/getPerMatchDetailList", this::loans);
		on("wallet/getRepaymentDetailList", this::repayments);
		on("wallet/getFundFlowList", this::fundFlows);
		on("assets/getTotalInvestAmount", r -> obj("totalInvestAmount", m(invested(me(r)))));
		on("assets/getAccumulatedIncome", r -> obj("incomeAmount", m(totalIncome(me(r)))));
		on("assets/showMyAssetDetail", r -> totalAssets(me(r)));
		on("assets/getMyAccumulatedIncome", r -> myIncome(me(r)));
		on("assets/showAssetDetail", r -> assetDetail(me(r)));
		on("planAssign/getOrderListByStatus", r -> assignOrders(r, str(r.p, "orderStatus")));
		on("planAssign/getAssignInOrderList", r -> assignOrders(r, "3"));
		on("planAssign/getAssignCompOrderList", r -> assignOrders(r, "4"));
		on("planAssign/getAssignList", r -> assignCredits(r, "2"));
		on("planAssign/getInAssignList", r -> assignCredits(r, "3"));
		on("planAssign/getAssignCompList", r -> assignCredits(r, "4"));
		on("credit/quickCreditAssign", r -> assign(r, null));
		on("credit/assign", r -> assign(r, str(r.p, "creditAcctCIDs")));
		// benefits and privilege
		on("invitation/getMyInvitationCd", r -> obj("invitationCd", me(r).inviteCode,
				"linkAddress", str(seed.getAsJsonObject("invite"), "linkAddress") + me(r).inviteCode));
		on("invitation/myInvitationList", this::invitedFriends);
		on("win/myWinList", this::rewards);
		on("v1/privilegeprincipal/reminder", r -> obj("reminder", privilegeLeft(me(r)).intValue()));
		on("v1/privilegeprincipal/principals/default", this::privilegeInfo);
		on("v1/privilegeprincipal/principals/invest", this::privilegeInvest);
		on("v1/privilegeprincipal/histories", r -> page(r, rows(me(r).privileges)));
	}

	// ---- accounts ----

	private Account newAccount(String mobile, String password) {
		Account a = new Account();
		a.userId = String.valueOf(10000 + accounts.size() + 1);
		a.mobile = mobile;
		a.password = password;
		a.tradePassword = password;
		a.inviteCode = "HB" + a.userId;
		a.registered = now();
		JsonObject grant = seed.getAsJsonObject("privilege");
		a.privileges.add(obj("id", "PR" + (nextId++), "opsDaytime", now().replace('/', '-'), "opsType", 0,
				"principalUse", m(money(str(grant, "grant"))), "income", "0.00", "sourceDesc", "注册赠送特权本金"));
		accounts.put(a.userId, a);
		return a;
	}

	private Account me(Request r) {
		Account a = r.session == null ? null : accounts.get(sessions.get(r.session));
		if (a == null) {
			a = accounts.get(str(r.p, "userId", "user_id"));
		}
		if (a == null) {
			throw new Fail(NOT_LOGGED_IN, "请先登录");
		}
		return a;
	}

	private Account byMobile(String mobile) {
		for (Account a : accounts.values()) {
			if (a.mobile.equals(mobile) || mobile.equals(a.email)) {
				return a;
			}
		}
		return null;
	}

	private JsonObject session(Request r, Account a) {
		String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(id, a.userId);
		r.newSession = id;
		lastSession = id;
		a.lastLogin = now();
		return user(a, r);
	}

	private JsonObject user(Account a, Request r) {
		return obj("userId", a.userId, "identityName", a.realName, "idCard", mask(a.idCard, 4, 4),
				"userName", a.mobile, "ftpPathOriginal", avatarUrl(a), "ftpPathDispose", avatarUrl(a),
				"mobileValidate", "Y", "emailValidate", a.email == null ? "N" : "Y",
				"bankCardValidate", a.cards.isEmpty() ? "N" : "Y", "idcardValidate", a.realName == null ? "N" : "Y",
				"mobile", a.mobile, "email", a.email, "uuid", str(r.p, "uuid"));
	}

	/** Picture codes go by session; a session this server never opened counts as none. */
	private String pictureKey(Request r) {
		return r.session == null || !sessions.containsKey(r.session) ? "" : r.session;
	}

	private JsonObject pictureCaptcha(Request r) {
		String code = lastPicture = code(4);
		pictureCodes.put(pictureKey(r), code);
		JsonArray bytes = new JsonArray();
		for (byte b : captchaPng(code)) {
			bytes.add(b);
		}
		return obj("pictureValidate", bytes);
	}

	private JsonObject sendSms(Request r) {
		String phone = need(r, "phoneNum");
		if (!phone.matches("1\\d{10}")) {
			throw new Fail(BAD_PARAM, "手机号格式不正确");
		}
		String type = str(r.p, "type");
		boolean known = byMobile(phone) != null;
		if (("REGISTER".equals(type) || "BINDING_MOBILE".equals(type)) && known) {
			throw new Fail(MOBILE_TAKEN, "该手机号已注册");
		}
		if ("FORGET_PASSWORD".equals(type) && !known) {
			throw new Fail(NO_ACCOUNT, "该手机号未注册");
		}
		issueSms(phone);
		return ok();
	}

	private JsonObject sendSmsToUser(Request r) {
		issueSms(me(r).mobile);
		return ok();
	}

	private String issueSms(String phone) {
		String code = code(6);
		smsCodes.put(phone, code);
		checkedPhones.remove(phone);
		return code;
	}

	private void checkCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			throw new Fail(WRONG_CODE, "短信验证码错误");
		}
	}

	private JsonObject checkSms(Request r) {
		String phone = need(r, "phoneNum");
		checkCode(phone, str(r.p, "checkCode"));
		checkedPhones.add(phone);
		return ok();
	}

	private JsonObject register(Request r) {
		String mobile = need(r, "phoneNum");
		String password = need(r, "password");
		if (byMobile(mobile) != null) {
			throw new Fail(MOBILE_TAKEN, "该手机号已注册");
		}
		// checkCode is the picture code; the SMS code was checked by user/checkCaptcha.
		String picture = pictureCodes.get(pictureKey(r));
		if (picture == null || !picture.equalsIgnoreCase(str(r.p, "checkCode"))) {
			throw new Fail(WRONG_CODE, "图形验证码错误");
		}
		if (!checkedPhones.contains(mobile)) {
			throw new Fail(WRONG_CODE, "请先验证短信验证码");
		}
		String confirm = str(r.p, "confirmPassword");
		if (confirm != null && !confirm.equals(password)) {
			throw new Fail(PASSWORDS_DIFFER, "两次输入的密码不一致");
		}
		if (password.length() < 6) {
			throw new Fail(BAD_PARAM, "密码至少6位");
		}
		checkedPhones.remove(mobile);
		smsCodes.remove(mobile);
		return session(r, newAccount(mobile, password));
	}

	private JsonObject login(Request r) {
		String name = need(r, "accountName");
		Account a = byMobile(name);
		if (a == null) {
			throw new Fail(NO_ACCOUNT, "账号不存在");
		}
		if (!a.password.equals(str(r.p, "password"))) {
			throw new Fail(WRONG_PASSWORD, "登录密码错误");
		}
		return session(r, a);
	}

	private JsonObject resetPassword(Request r) {
		String name = need(r, "accountName");
		Account a = byMobile(name);
		if (a == null) {
			throw new Fail(NO_ACCOUNT, "账号不存在");
		}
		if (!checkedPhones.remove(a.mobile)) {
			throw new Fail(WRONG_CODE, "请先验证短信验证码");
		}
		a.password = need(r, "password");
		return ok();
	}

	private JsonObject updatePassword(Request r) {
		Account a = me(r);
		if (!a.password.equals(str(r.p, "oldPassword"))) {
			throw new Fail(WRONG_PASSWORD, "原登录密码错误");
		}
		a.password = need(r, "newPassword");
		return ok();
	}

	private JsonObject modifyTradePassword(Request r) {
		Account a = me(r);
		if (!a.tradePassword.equals(str(r.p, "oldPassword"))) {
			throw new Fail(WRONG_TRADE_PASSWORD, "原交易密码错误");
		}
		a.tradePassword = need(r, "newPassword");
		return ok();
	}

	private JsonObject tradePasswordResetCheck(Request r) {
		Account a = me(r);
		String id = str(r.p, "identityNo");
		if (a.idCard != null && (id == null || !id.equalsIgnoreCase(a.idCard))) {
			throw new Fail(ID_MISMATCH, "身份证号与实名信息不符");
		}
		checkCode(a.mobile, str(r.p, "numRand"));
		a.tradeResetChecked = true;
		return ok();
	}

	private JsonObject tradePasswordReset(Request r) {
		Account a = me(r);
		if (!a.tradeResetChecked) {
			throw new Fail(WRONG_CODE, "请先验证短信验证码");
		}
		String pwd = need(r, "newPassword");
		String confirm = str(r.p, "confirmPassword");
		if (confirm != null && !confirm.equals(pwd)) {
			throw new Fail(PASSWORDS_DIFFER, "两次输入的密码不一致");
		}
		a.tradePassword = pwd;
		a.tradeResetChecked = false;
		return ok();
	}

	private JsonObject bindingMobile(Request r) {
		Account a = me(r);
		String mobile = need(r, "mobile");
		if (byMobile(mobile) != null) {
			throw new Fail(MOBILE_TAKEN, "该手机号已注册");
		}
		if (!checkedPhones.remove(mobile)) {
			throw new Fail(WRONG_CODE, "请先验证新手机号的短信验证码");
		}
		a.mobile = mobile;
		return ok();
	}

	private JsonObject authenticate(Request r) {
		Account a = me(r);
		String name = need(r, "realName");
		String id = need(r, "idNumber").toUpperCase();
		if (a.realName != null) {
			throw new Fail(ALREADY_AUTHENTICATED, "已完成实名认证");
		}
		if (!id.matches("\\d{17}[\\dX]")) {
			throw new Fail(ID_MISMATCH, "身份证号格式不正确");
		}
		for (Account o : accounts.values()) {
			if (id.equals(o.idCard)) {
				throw new Fail(ID_MISMATCH, "该身份证号已被认证");
			}
		}
		a.realName = name;
		a.idCard = id;
		return ok();
	}

	private JsonObject authState(Account a) {
		return obj("idcardValidate", a.realName == null ? "N" : "Y", "identityName", a.realName,
				"idCard", mask(a.idCard, 4, 4));
	}

	private JsonObject avatar(Request r) {
		Account a = me(r);
		if (r.upload == null || r.upload.length == 0) {
			throw new Fail(BAD_PARAM, "未收到头像图片");
		}
		a.avatar = r.upload;
		a.avatarNo = nextId++;
		return obj("ftpPathOriginal", avatarUrl(a), "ftpPathDispose", avatarUrl(a));
	}

	private String avatarUrl(Account a) {
		return a.avatar == null ? null : url("files/avatar-" + a.userId + ".png?" + a.avatarNo);
	}

	private Account byInviteCode(String code) {
		for (Account a : accounts.values()) {
			if (a.inviteCode.equalsIgnoreCase(code)) {
				return a;
			}
		}
		return null;
	}

	private JsonObject inviterInfo(Request r) {
		Account inviter = byInviteCode(need(r, "invitationCd"));
		if (inviter == null) {
			throw new Fail(BAD_INVITE_CODE, "邀请码不存在");
		}
		return obj("inviterInfo", mask(inviter.mobile, 3, 4));
	}

	private JsonObject fillInviteCode(Request r) {
		Account a = me(r);
		Account inviter = byInviteCode(need(r, "invitationCd"));
		if (inviter == null || inviter == a) {
			throw new Fail(BAD_INVITE_CODE, "邀请码不存在");
		}
		if (a.invitedBy != null) {
			throw new Fail(BAD_INVITE_CODE, "已填写过邀请码");
		}
		a.invitedBy = inviter.userId;
		return ok();
	}

	private JsonObject options(Account a) {
		String lockEnd = a.switches.getOrDefault("order_lock_time_end", "Y");
		return obj("mobileValidate", "Y", "idcardValidate", a.realName == null ? "N" : "Y",
				"creditMatchStus", a.switches.getOrDefault("credit_match_success", "Y"), "lockTimeEndStus", lockEnd,
				"creditExpireStus", lockEnd, "mobile", a.mobile);
	}

	private JsonObject setSwitch(Request r) {
		Account a = me(r);
		String type = need(r, "pushType");
		if (!type.equals("order_lock_time_end") && !type.equals("credit_match_success")) {
			throw new Fail(BAD_PARAM, "推送类型不正确");
		}
		String on = need(r, "switchState");
		a.switches.put(type, "1".equals(on) || "true".equals(on) || "Y".equals(on) ? "Y" : "N");
		return ok();
	}

	private JsonObject feedback(Request r) {
		String content = need(r, "content");
		feedback.add(obj("userId", str(r.p, "userId"), "mobile", str(r.p, "mobile"), "email", str(r.p, "email"),
				"content", content, "date", now()));
		return ok();
	}

	private JsonObject device(Request r, boolean add) {
		Account a = me(r);
		String device = str(r.p, "deviceNo");
		if (add && device != null) {
			a.devices.add(device);
		} else if (!add) {
			a.devices.remove(device);
		}
		return ok();
	}

	private List<JsonObject> messages(Request r) {
		List<JsonObject> out = new ArrayList<>();
		Account a = r.session == null ? null : accounts.get(sessions.get(r.session));
		if (a != null) {
			out.addAll(a.messages);
		}
		for (JsonElement e : seed.getAsJsonArray("messages")) {
			JsonObject msg = e.getAsJsonObject().deepCopy();
			msg.addProperty("iconUrl", url(str(msg, "iconUrl")));
			out.add(msg);
		}
		out.sort((x, y) -> str(y, "pushDate").compareTo(str(x, "pushDate")));
		return out;
	}

	private JsonObject checkMessages(Request r) {
		String last = str(r.p, "lastDate");
		int count = 0;
		String max = last;
		for (JsonObject msg : messages(r)) {
			String date = str(msg, "pushDate");
			if (last == null || date.compareTo(last) > 0) {
				count++;
			}
			if (max == null || date.compareTo(max) > 0) {
				max = date;
			}
		}
		return obj("count", count, "maxDate", max);
	}

	private JsonObject version(Request r) {
		String app = str(r.p, "appVersion");
		String type = "1";
		if (app != null && compareVersions(app, str(version, "minVersion")) < 0) {
			type = "3";
		} else if (app != null && compareVersions(app, str(version, "latestVersion")) < 0) {
			type = "2";
		}
		return obj("updateType", type, "appVersion", str(version, "latestVersion"),
				"downloadUrl", url(str(version, "downloadUrl")), "updateDesc", str(version, "updateDesc"));
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
					i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	// ---- plans and purchase ----

	private List<JsonObject> banners() {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : seed.getAsJsonArray("banners")) {
			JsonObject b = e.getAsJsonObject().deepCopy();
			b.addProperty("ftpPath", url(str(b, "ftpPath")));
			out.add(b);
		}
		return out;
	}

	private JsonObject categories(Request r) {
		JsonArray list = new JsonArray();
		for (JsonElement e : seed.getAsJsonArray("categories")) {
			JsonObject c = e.getAsJsonObject().deepCopy();
			c.addProperty("logoUrl", url(str(c, "logoUrl")));
			BigDecimal low = null, high = null;
			if ("1".equals(str(c, "finance_type"))) {
				low = high = money(str(seed.getAsJsonObject("deposit"), "annualizedReturnRate"));
			}
			for (JsonObject plan : seedPlans()) {
				if (str(plan, "categoryId").equals(str(c, "categoryId"))) {
					BigDecimal rate = new BigDecimal(str(plan, "expectedRate"));
					low = low == null || rate.compareTo(low) < 0 ? rate : low;
					high = high == null || rate.compareTo(high) > 0 ? rate : high;
				}
			}
			if (low != null) {
				c.addProperty("annualRateReturn", low.compareTo(high) == 0 ? low.stripTrailingZeros().toPlainString()
						: low.stripTrailingZeros().toPlainString() + "~" + high.stripTrailingZeros().toPlainString());
			}
			list.add(c);
		}
		return obj("planCategoryList", list);
	}

	private List<JsonObject> seedPlans() {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : seed.getAsJsonArray("plans")) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	private JsonObject plan(String planId) {
		for (JsonObject p : seedPlans()) {
			if (str(p, "planId").equals(planId)) {
				return p;
			}
		}
		throw new Fail(NOT_FOUND, "理财计划不存在");
	}

	/** A plan as the app reads it, with its sales so far. */
	private JsonObject planView(JsonObject seedPlan) {
		JsonObject p = seedPlan.deepCopy();
		String id = str(p, "planId");
		BigDecimal sold = planSold.getOrDefault(id, BigDecimal.ZERO);
		int buyers = planBuyers.getOrDefault(id, new HashSet<>()).size();
		p.addProperty("headCount", String.valueOf(buyers));
		p.addProperty("perCapitaAmount", m(buyers == 0 ? BigDecimal.ZERO : sold.divide(BigDecimal.valueOf(buyers), 2, RoundingMode.HALF_UP)));
		p.addProperty("enableBuy", onSale(p) && sold.compareTo(money(str(p, "totalLimit"))) < 0 ? "Y" : "N");
		return p;
	}

	private boolean onSale(JsonObject p) {
		String now = now().replace('/', '-');
		return now.compareTo(str(p, "planBeginSellingTime")) >= 0 && now.compareTo(str(p, "planEndSellingTime")) <= 0;
	}

	private JsonObject plans(Request r) {
		String category = str(r.p, "categoryId");
		String id = str(r.p, "financePlanId");
		JsonArray list = new JsonArray();
		for (JsonObject p : seedPlans()) {
			if ((id != null && str(p, "planId").equals(id)) || (id == null && str(p, "categoryId").equals(category))) {
				list.add(planView(p));
			}
		}
		if (id != null && list.size() == 0) {
			throw new Fail(NOT_FOUND, "理财计划不存在");
		}
		return obj("planList", list);
	}

	private JsonObject serviceAgreement(Request r) {
		String id = need(r, "financeID");
		String name = id.equals(str(seed.getAsJsonObject("deposit"), "categoryId")) || depositPlan(id) != null
				? "随心取服务协议" : str(plan(id), "name") + "服务协议";
		return obj("serAgreementUrl", str(seed, "contractUrl") + id + ".html", "serAgreementName", name);
	}

	private JsonObject invitationStatus(Request r) {
		Account a = me(r);
		Account inviter = a.invitedBy == null ? null : accounts.get(a.invitedBy);
		return obj("invitationCd", inviter == null ? null : inviter.inviteCode, "validStatus", inviter == null ? "N" : "Y");
	}

	/** Checks a purchase of a regular plan or of the current deposit and returns the product. */
	private JsonObject checkPurchase(Account a, boolean deposit, String productId, BigDecimal amount) {
		if (a.realName == null) {
			throw new Fail(NOT_AUTHENTICATED, "请先完成实名认证");
		}
		if (deposit) {
			JsonObject plan = depositPlan(productId);
			if (plan == null) {
				plan = depositPlans().get(0);
			}
			JsonObject view = depositPlanView(plan);
			if (!"1".equals(str(view, "flag"))) {
				throw new Fail(NOT_ON_SALE, "该产品暂不可购买");
			}
			if (amount.compareTo(money(str(plan, "investMinAmount"))) < 0) {
				throw new Fail(BAD_AMOUNT, "购买金额低于起投金额");
			}
			if (amount.compareTo(money(str(view, "remanAmount"))) > 0) {
				throw new Fail(BAD_AMOUNT, "购买金额超过剩余可投金额");
			}
			return plan;
		}
		JsonObject plan = planView(plan(productId));
		if (!"Y".equals(str(plan, "enableBuy"))) {
			throw new Fail(NOT_ON_SALE, "该计划暂不可购买");
		}
		if ("3".equals(categoryType(str(plan, "categoryId"))) && !a.orders.isEmpty()) {
			throw new Fail(NOVICE_ONLY, "新手专享仅限首次投资");
		}
		if (amount.compareTo(money(str(plan, "minInvestMoney"))) < 0) {
			throw new Fail(BAD_AMOUNT, "购买金额低于起投金额");
		}
		if (amount.compareTo(money(str(plan, "maxInvestMoney"))) > 0
				|| planSold.getOrDefault(productId, BigDecimal.ZERO).add(amount).compareTo(money(str(plan, "totalLimit"))) > 0) {
			throw new Fail(BAD_AMOUNT, "购买金额超过可投金额");
		}
		return plan;
	}

	/** Whether the novice rule lets the user buy the product (financeId): only a novice plan asks for no orders yet. */
	private JsonObject isFirstBuy(Request r) {
		Account a = me(r);
		String id = str(r.p, "financeId");
		boolean novice = false;
		for (JsonObject p : seedPlans()) {
			novice |= str(p, "planId").equals(id) && "3".equals(categoryType(str(p, "categoryId")));
		}
		return obj("isFirstBuy", !novice || a.orders.isEmpty());
	}

	private String categoryType(String categoryId) {
		for (JsonElement e : seed.getAsJsonArray("categories")) {
			if (str(e.getAsJsonObject(), "categoryId").equals(categoryId)) {
				return str(e.getAsJsonObject(), "finance_type");
			}
		}
		return null;
	}

	private JsonObject buyByBalance(Request r, boolean deposit) {
		Account a = me(r);
		BigDecimal amount = amount(need(r, "buyAmount"));
		String productId = str(r.p, "financeID");
		JsonObject product = checkPurchase(a, deposit, productId, amount);
		if (a.balance.compareTo(amount) < 0) {
			throw new Fail(LOW_BALANCE, "账户余额不足");
		}
		String orderId = purchase(a, deposit, product, amount);
		return obj("orderId", orderId);
	}

	/** Takes the amount from the balance and records the order (or the deposit) and its fund flow. */
	private String purchase(Account a, boolean deposit, JsonObject product, BigDecimal amount) {
		String orderId = "O" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (nextId++);
		a.balance = a.balance.subtract(amount);
		boolean first = a.orders.isEmpty() && a.depositMoves.isEmpty();
		String productId = str(product, deposit ? "id" : "planId");
		planSold.put(productId, planSold.getOrDefault(productId, BigDecimal.ZERO).add(amount));
		planBuyers.computeIfAbsent(productId, k -> new HashSet<>()).add(a.userId);
		String name = str(product, deposit ? "productName" : "name");
		if (deposit) {
			a.depositMoves.add(obj("date", now(), "delta", m(amount), "orderId", orderId));
		} else {
			JsonObject o = obj("orderId", orderId, "orderState", "2", "preMatchAmount", "0", "investAmount", m(amount),
					"investDate", now(), "creditFlag", "Y", "financeID", productId, "financeName", name,
					"financeNameMain", name, "baseLockPeriod", str(product, "baseLockPeriod"),
					"mainFinanceId", str(product, "categoryId"), "assignFlag", "Y", "_rate", str(product, "expectedRate"));
			JsonArray credits = new JsonArray();
			BigDecimal left = amount;
			JsonArray borrowers = seed.getAsJsonArray("borrowers");
			int n = Math.min(borrowers.size(), amount.compareTo(BigDecimal.valueOf(1000)) < 0 ? 1 : 2);
			for (int i = 0; i < n; i++) {
				JsonObject b = borrowers.get((a.orders.size() + i) % borrowers.size()).getAsJsonObject();
				BigDecimal part = i == n - 1 ? left : amount.multiply(new BigDecimal("0.6")).setScale(2, RoundingMode.DOWN);
				left = left.subtract(part);
				credits.add(obj("creditId", orderId + "-" + (i + 1), "productName", str(b, "productName"),
						"borrowType", str(b, "borrowType"), "creditState", "2", "creditAmount", m(part),
						"rate", str(b, "rate"), "loanPeriods", str(b, "loanPeriods"), "creditDate", now(),
						"_borrower", str(b, "realName"), "_identityNo", str(b, "identityNo"), "_assign", "2"));
			}
			o.add("_credits", credits);
			a.orders.add(0, o);
		}
		flow(a, "out", (deposit ? "购买随心取 " : "购买 ") + name, amount, orderId);
		a.messages.add(obj("id", "U" + (nextId++), "title", "您已成功购买" + name + " " + m(amount) + "元",
				"webPageUrl", "", "pushDate", now(), "iconUrl", url("files/message.png")));
		Account inviter = a.invitedBy == null ? null : accounts.get(a.invitedBy);
		if (first && inviter != null) {
			BigDecimal reward = amount.multiply(money(str(seed.getAsJsonObject("invite"), "rewardRate")))
					.divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
			inviter.balance = inviter.balance.add(reward);
			inviter.rewards.add(obj("activityName", "邀请好友首投奖励", "activityTime", now(), "win", m(reward),
					"returnTime", now(), "memo", "好友 " + mask(a.mobile, 3, 4) + " 首次投资"));
			flow(inviter, "in", "邀请奖励", reward, orderId);
		}
		return orderId;
	}

	private void flow(Account a, String type, String what, BigDecimal amount, String orderId) {
		a.flows.add(0, obj("fundType", what, "transDate", now(), "amount", m(amount), "orderId", orderId, "type", "in".equals(type) ? "1" : "0"));
	}

	private JsonObject lianlianContent(Request r) {
		Account a = me(r);
		BigDecimal amount = amount(need(r, "buyAmount"));
		JsonObject plan = checkPurchase(a, false, str(r.p, "financeID"), amount);
		if (!paymentsSucceed) {
			throw new Fail(UNPAID, "支付未完成，订单未支付");
		}
		a.balance = a.balance.add(amount);
		flow(a, "in", "银行卡支付", amount, null);
		String orderId = purchase(a, false, plan, amount);
		JsonObject content = obj("no_order", orderId, "money_order", m(amount), "name_goods", str(plan, "name"),
				"user_id", a.userId, "id_no", a.idCard, "acct_name", a.realName, "card_no", str(r.p, "backCardNumber"),
				"ret_code", "0000", "result_pay", "SUCCESS");
		return obj("content", content.toString());
	}

	// ---- payment channel ----

	/** The user's card with this id (null: the default card). */
	private JsonObject card(Account a, String id) {
		for (JsonObject c : a.cards) {
			if (str(c, "id").equals(id == null ? a.defaultCardId : id)) {
				return c;
			}
		}
		throw new Fail(NO_CARD, a.cards.isEmpty() ? "请先绑定银行卡" : "银行卡不存在");
	}

	private JsonObject payToken(Request r, String kind) {
		Account a = me(r);
		BigDecimal amount = amount(need(r, "buyAmount"));
		JsonObject card = card(a, str(r.p, "backCardId"));
		JsonObject product = "recharge".equals(kind) ? null : checkPurchase(a, "deposit".equals(kind), str(r.p, "financeID"), amount);
		// isUseBalance "Y": the balance pays its part and the card the rest, as the purchase screen shows it.
		BigDecimal byCard = product != null && "Y".equals(str(r.p, "isUseBalance")) ? amount.subtract(a.balance.min(amount)) : amount;
		JsonObject pay = obj("kind", kind, "userId", a.userId, "amount", m(amount), "byCard", m(byCard), "card", str(card, "id"),
				"mobile", str(card, "phone_no"), "product", product);
		issueSms(str(card, "phone_no"));
		String orderId = "P" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (nextId++);
		pendingPayments.put(orderId, pay);
		// contentPay: the order the LianLian path hands the payment app (answered unpaid there).
		JsonObject content = obj("no_order", orderId, "money_order", m(amount), "name_goods", product == null ? "充值"
				: str(product, "deposit".equals(kind) ? "productName" : "name"), "user_id", a.userId, "id_no", a.idCard,
				"acct_name", a.realName, "card_no", str(card, "_fullNumber"));
		return obj("orderId", orderId, "contentPay", content.toString());
	}

	private JsonObject pay(Request r) {
		Account a = me(r);
		String orderId = need(r, "orderId");
		JsonObject pay = pendingPayments.get(orderId);
		if (pay == null || !a.userId.equals(str(pay, "userId"))) {
			throw new Fail(NOT_FOUND, "订单不存在");
		}
		if (!paymentsSucceed) {
			throw new Fail(UNPAID, "支付未完成，订单未支付");
		}
		checkCode(str(pay, "mobile"), str(r.p, "verifyCode"));
		pendingPayments.remove(orderId);
		BigDecimal amount = money(str(pay, "amount"));
		a.balance = a.balance.add(money(str(pay, "byCard")));
		flow(a, "in", "recharge".equals(str(pay, "kind")) ? "充值" : "银行卡支付", money(str(pay, "byCard")), orderId);
		if (!"recharge".equals(str(pay, "kind"))) {
			purchase(a, "deposit".equals(str(pay, "kind")), pay.getAsJsonObject("product"), amount);
		}
		return ok();
	}

	private JsonObject payResend(Request r) {
		JsonObject pay = pendingPayments.get(need(r, "orderId"));
		if (pay == null) {
			throw new Fail(NOT_FOUND, "订单不存在");
		}
		issueSms(str(pay, "mobile"));
		return ok();
	}

	private JsonObject payPlatform(Request r) {
		return obj("platform_en_name", str(bank(need(r, "bankId")), "platform"));
	}

	// ---- cards ----

	private List<JsonObject> banks() {
		return rows(seed.getAsJsonArray("banks"));
	}

	private JsonObject bank(String id) {
		for (JsonObject b : banks()) {
			if (str(b, "id").equals(id)) {
				return b;
			}
		}
		throw new Fail(NOT_FOUND, "不支持该银行");
	}

	/** Provinces with their cities, each city carrying its provinceId. */
	private List<JsonObject> provinces() {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject p : rows(seed.getAsJsonArray("provinces"))) {
			JsonObject v = p.deepCopy();
			for (JsonElement c : v.getAsJsonArray("cityList")) {
				c.getAsJsonObject().addProperty("provinceId", str(p, "provinceId"));
			}
			out.add(v);
		}
		return out;
	}

	private String cityName(String cityId) {
		for (JsonObject p : provinces()) {
			for (JsonObject c : rows(p.getAsJsonArray("cityList"))) {
				if (str(c, "cityId").equals(cityId)) {
					return str(c, "cityName");
				}
			}
		}
		return null;
	}

	private JsonObject branches(Request r) {
		String key = str(r.p, "keyWord");
		String city = str(r.p, "cityCode");
		String bankName = "银行";
		String number = str(r.p, "cardNumber");
		for (JsonObject bank : banks()) {
			for (JsonElement bin : bank.getAsJsonArray("bins")) {
				if (number != null && number.replace(" ", "").startsWith(bin.getAsString())) {
					bankName = str(bank, "name");
				}
			}
		}
		String cityName = city == null || cityName(city) == null ? "" : cityName(city).replace("市", "");
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : seed.getAsJsonArray("branchSuffixes")) {
			String name = bankName + cityName + e.getAsString();
			if (key == null || name.contains(key)) {
				out.add(obj("braBankName", name));
			}
		}
		JsonObject res = page(r, out, "list");
		res.addProperty("totalNum", String.valueOf(out.size()));
		return res;
	}

	private JsonObject bindCardFirst(Request r) {
		Account a = me(r);
		if (a.realName == null) {
			throw new Fail(NOT_AUTHENTICATED, "请先完成实名认证");
		}
		JsonObject bank = bank(need(r, "bankId"));
		String number = need(r, "cardNumber").replace(" ", "");
		String phone = need(r, "mobile");
		if (!number.matches("\\d{16,19}")) {
			throw new Fail(BAD_PARAM, "银行卡号格式不正确");
		}
		for (JsonObject c : a.cards) {
			if (number.equals(str(c, "_fullNumber"))) {
				throw new Fail(BAD_PARAM, "该银行卡已绑定");
			}
		}
		String requestNo = "B" + (nextId++);
		String ticket = UUID.randomUUID().toString();
		pendingCards.put(requestNo, obj("ticket", ticket, "userId", a.userId, "bankId", str(bank, "id"),
				"bankName", str(bank, "name"), "bankLimit", str(bank, "singleLimit"), "number", number, "mobile", phone,
				"province", str(r.p, "provinceId"), "city", str(r.p, "cityId"), "branch", str(r.p, "branchName")));
		issueSms(phone);
		return obj("requestNo", requestNo, "ticket", ticket);
	}

	private JsonObject bindCardSecond(Request r) {
		Account a = me(r);
		JsonObject pend = pendingCards.get(need(r, "requestNo"));
		if (pend == null || !str(pend, "ticket").equals(str(r.p, "ticket")) || !a.userId.equals(str(pend, "userId"))) {
			throw new Fail(NOT_FOUND, "绑卡请求不存在或已过期");
		}
		checkCode(str(pend, "mobile"), str(r.p, "valid_code"));
		pendingCards.remove(need(r, "requestNo"));
		String number = str(pend, "number");
		JsonObject card = obj("id", "C" + (nextId++), "account_name", a.realName, "card_number", mask(number, 4, 4),
				"bank_name", str(pend, "bankName"), "bank_id", str(pend, "bankId"), "phone_no", str(pend, "mobile"),
				"cityName", cityName(str(pend, "city")), "subBranch", str(pend, "branch"),
				"bankLimit", str(pend, "bankLimit"), "province", str(pend, "province"), "city", str(pend, "city"),
				"create_time", now(), "_fullNumber", number);
		a.cards.add(card);
		if (a.defaultCardId == null) {
			a.defaultCardId = str(card, "id");
		}
		return strip(card);
	}

	private JsonObject setDefaultCard(Request r) {
		Account a = me(r);
		String id = need(r, "bankId");
		for (JsonObject c : a.cards) {
			if (id.equals(str(c, "id")) || id.equals(str(c, "bank_id"))) {
				a.defaultCardId = str(c, "id");
				return ok();
			}
		}
		throw new Fail(NO_CARD, "银行卡不存在");
	}

	/** The default receive/pay card (ReturnBank and RecePayCard read the same fields). */
	private JsonObject returnBank(Account a) {
		return a.cards.isEmpty() ? new JsonObject() : strip(card(a, null));
	}

	private List<JsonObject> cards(Account a) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : a.cards) {
			JsonObject v = strip(c);
			v.addProperty("user_id", Long.parseLong(a.userId));
			v.addProperty("receive_certificate_no", mask(a.idCard, 4, 4));
			v.addProperty("receive_certificate_type", 0);
			v.addProperty("is_binding", "Y");
			v.addProperty("is_valid", str(c, "id").equals(a.defaultCardId) ? "Y" : "N");
			v.addProperty("media_type", 1);
			out.add(v);
		}
		return out;
	}

	// ---- withdrawals ----

	private int withdrawalsThisMonth(Account a) {
		int n = 0;
		String month = now().substring(0, 7);
		for (JsonObject f : a.flows) {
			if ("提现".equals(str(f, "fundType")) && str(f, "transDate").startsWith(month)) {
				n++;
			}
		}
		return n;
	}

	private BigDecimal withdrawalFee(Account a) {
		JsonObject w = seed.getAsJsonObject("withdrawal");
		return withdrawalsThisMonth(a) < Integer.parseInt(str(w, "freeCountPerMonth")) ? BigDecimal.ZERO : money(str(w, "fee"));
	}

	private JsonObject withdrawalLimit(Request r) {
		Account a = me(r);
		JsonObject w = seed.getAsJsonObject("withdrawal");
		int left = Math.max(0, Integer.parseInt(str(w, "freeCountPerMonth")) - withdrawalsThisMonth(a));
		BigDecimal transferred = BigDecimal.ZERO;
		for (JsonObject f : a.flows) {
			if ("债权转让回款".equals(str(f, "fundType"))) {
				transferred = transferred.add(money(str(f, "amount")));
			}
		}
		return obj("withDrawCount", String.valueOf(left), "withDrawAmount", m(a.balance),
				"transferWithDraw", m(transferred.min(a.balance)), "initSingLimit", str(w, "singleLimit"),
				"initSingAmount", m(a.balance.min(money(str(w, "singleLimit")))));
	}

	private JsonObject withdrawalFee(Request r) {
		Account a = me(r);
		return obj("balanceMoney", m(a.balance), "extractFee", m(withdrawalFee(a)),
				"extractFeeRate", str(seed.getAsJsonObject("withdrawal"), "feeRate"));
	}

	private JsonObject withdraw(Request r) {
		Account a = me(r);
		BigDecimal amount = amount(need(r, "amount"));
		JsonObject card = card(a, str(r.p, "bankId"));
		if (!a.tradePassword.equals(str(r.p, "payPassword"))) {
			throw new Fail(WRONG_TRADE_PASSWORD, "交易密码错误");
		}
		if (amount.compareTo(money(str(seed.getAsJsonObject("withdrawal"), "singleLimit"))) > 0) {
			throw new Fail(OVER_LIMIT, "超过单笔提现限额");
		}
		BigDecimal fee = withdrawalFee(a);
		if (a.balance.compareTo(amount.add(fee)) < 0) {
			throw new Fail(LOW_BALANCE, "账户余额不足");
		}
		a.balance = a.balance.subtract(amount.add(fee));
		flow(a, "out", "提现", amount, str(card, "id"));
		if (fee.signum() > 0) {
			flow(a, "out", "提现手续费", fee, str(card, "id"));
		}
		return ok();
	}

	// ---- current deposit ----

	private BigDecimal depositRate() {
		return money(str(seed.getAsJsonObject("deposit"), "annualizedReturnRate"));
	}

	/** The holding at the end of the given day. */
	private BigDecimal holding(Account a, LocalDate day) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject mv : a.depositMoves) {
			if (!day(str(mv, "date")).isAfter(day)) {
				sum = sum.add(money(str(mv, "delta")));
			}
		}
		return sum;
	}

	/** Daily profits, newest first: each day earns on the holding at the end of the day before. */
	private List<JsonObject> depositProfits(Account a) {
		List<JsonObject> out = new ArrayList<>();
		if (a.depositMoves.isEmpty()) {
			return out;
		}
		LocalDate first = day(str(a.depositMoves.get(0), "date"));
		for (LocalDate d = LocalDate.now(); d.isAfter(first); d = d.minusDays(1)) {
			BigDecimal base = holding(a, d.minusDays(1));
			if (base.signum() > 0) {
				out.add(obj("earningsDate", d.format(DAY), "incomeAmount",
						m(base.multiply(depositRate()).divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN))));
			}
		}
		return out;
	}

	private BigDecimal depositIncome(Account a) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject p : depositProfits(a)) {
			sum = sum.add(money(str(p, "incomeAmount")));
		}
		return sum;
	}

	private JsonObject depositIndex(Account a) {
		JsonObject d = seed.getAsJsonObject("deposit");
		BigDecimal held = holding(a, LocalDate.now());
		String yesterday = LocalDate.now().minusDays(1).format(DAY);
		BigDecimal gain = BigDecimal.ZERO;
		for (JsonObject p : depositProfits(a)) {
			if (str(p, "earningsDate").equals(yesterday)) {
				gain = money(str(p, "incomeAmount"));
			}
		}
		return obj("canBeExitValue", m(held), "yesterdayGain", m(gain), "incomeTotal", m(depositIncome(a)),
				"accountAmount", m(held), "annualizedReturnRate", str(d, "annualizedReturnRate"),
				"dayLimit", str(d, "dayLimit"), "minimumTransferLimit", str(d, "minimumTransferLimit"),
				"transferLimit", str(d, "transferLimit"));
	}

	private List<JsonObject> depositPlans() {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : seed.getAsJsonArray("depositPlans")) {
			out.add(depositPlanView(e.getAsJsonObject()));
		}
		return out;
	}

	private JsonObject depositPlan(String id) {
		for (JsonElement e : seed.getAsJsonArray("depositPlans")) {
			if (str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject depositPlanView(JsonObject plan) {
		JsonObject v = plan.deepCopy();
		BigDecimal total = money(str(plan, "saleTotalAmount"));
		BigDecimal sold = planSold.getOrDefault(str(plan, "id"), BigDecimal.ZERO);
		String now = now().replace('/', '-');
		v.addProperty("now", now);
		v.addProperty("remanAmount", m(total.subtract(sold)));
		v.addProperty("finishedRatio", sold.divide(total, 4, RoundingMode.DOWN).doubleValue());
		v.addProperty("flag", now.compareTo(str(plan, "startSellingTime")) < 0 ? "0"
				: now.compareTo(str(plan, "endSaleTime")) > 0 || sold.compareTo(total) >= 0 ? "2" : "1");
		return v;
	}

	private JsonObject rollOut(Request r) {
		Account a = me(r);
		BigDecimal amount = amount(need(r, "amount"));
		if (!a.tradePassword.equals(str(r.p, "payPassword"))) {
			throw new Fail(WRONG_TRADE_PASSWORD, "交易密码错误");
		}
		JsonObject d = seed.getAsJsonObject("deposit");
		BigDecimal held = holding(a, LocalDate.now());
		if (amount.compareTo(held) > 0) {
			throw new Fail(LOW_BALANCE, "转出金额超过可转出金额");
		}
		if (amount.compareTo(money(str(d, "minimumTransferLimit"))) < 0 && amount.compareTo(held) != 0) {
			throw new Fail(BAD_AMOUNT, "转出金额低于最低转出金额");
		}
		if (amount.compareTo(money(str(d, "transferLimit"))) > 0) {
			throw new Fail(OVER_LIMIT, "超过单笔转出限额");
		}
		BigDecimal today = BigDecimal.ZERO;
		for (JsonObject mv : a.depositMoves) {
			if (str(mv, "date").startsWith(now().substring(0, 10)) && money(str(mv, "delta")).signum() < 0) {
				today = today.add(money(str(mv, "delta")).negate());
			}
		}
		if (today.add(amount).compareTo(money(str(d, "dayLimit"))) > 0) {
			throw new Fail(OVER_LIMIT, "超过当日转出限额");
		}
		a.depositMoves.add(obj("date", now(), "delta", m(amount.negate())));
		a.balance = a.balance.add(amount);
		flow(a, "in", "随心取转出", amount, null);
		return ok();
	}

	/** The claims the current-deposit holding is lent to: the holding split across the borrowers. */
	private List<JsonObject> depositCredits(Account a) {
		List<JsonObject> out = new ArrayList<>();
		BigDecimal held = holding(a, LocalDate.now());
		if (held.signum() <= 0) {
			return out;
		}
		JsonArray borrowers = seed.getAsJsonArray("borrowers");
		BigDecimal share = held.divide(BigDecimal.valueOf(borrowers.size()), 2, RoundingMode.DOWN);
		for (int i = 0; i < borrowers.size(); i++) {
			JsonObject b = borrowers.get(i).getAsJsonObject();
			BigDecimal part = i == borrowers.size() - 1 ? held.subtract(share.multiply(BigDecimal.valueOf(i))) : share;
			String created = str(a.depositMoves.get(0), "date");
			// The contract fields are what HBInvestmentCreditActivity's rows read (state 1: 抵扣中).
			out.add(obj("creditAcctCid", "D" + a.userId + "-" + (i + 1), "realName", mask(str(b, "realName"), 1, 0),
					"creditAmount", m(part), "createDate", created, "contractNumber", "D" + a.userId + "-" + (i + 1),
					"contractRemanAmount", m(part), "contractStatus", 1, "remainCashRedeem", true, "endTime",
					day(created).plusMonths(Integer.parseInt(str(b, "loanPeriods"))).format(DAY)));
		}
		return out;
	}

	// ---- orders, claims, records, assets ----

	private List<JsonObject> credits(JsonObject order) {
		return rows(order.getAsJsonArray("_credits"));
	}

	private JsonObject findCredit(Account a, String creditId) {
		for (JsonObject o : a.orders) {
			for (JsonObject c : credits(o)) {
				if (str(c, "creditId").equals(creditId)) {
					return c;
				}
			}
		}
		for (JsonObject c : depositCredits(a)) {
			if (str(c, "creditAcctCid").equals(creditId)) {
				return c;
			}
		}
		throw new Fail(NOT_FOUND, "债权不存在");
	}

	private JsonObject findOrder(Account a, String orderId) {
		for (JsonObject o : a.orders) {
			if (str(o, "orderId").equals(orderId)) {
				return o;
			}
		}
		throw new Fail(NOT_FOUND, "订单不存在");
	}

	private long daysHeld(JsonObject o) {
		return ChronoUnit.DAYS.between(day(str(o, "investDate")), LocalDate.now());
	}

	/** Interest earned so far on a regular order, at its expected rate. */
	private BigDecimal accrued(JsonObject o) {
		return money(str(o, "investAmount")).multiply(money(str(o, "_rate"))).multiply(BigDecimal.valueOf(daysHeld(o)))
				.divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
	}

	private JsonObject orderView(JsonObject o) {
		JsonObject v = strip(o);
		LocalDate end = day(str(o, "investDate")).plusDays(Long.parseLong(str(o, "baseLockPeriod")));
		long left = ChronoUnit.DAYS.between(LocalDate.now(), end);
		v.addProperty("lockTime", left > 0 ? String.valueOf(left) : left == 0 ? "0" : "-1");
		v.addProperty("income", m(accrued(o)));
		v.addProperty("orderValue", m(money(str(o, "investAmount")).add(accrued(o))));
		v.addProperty("lastUpateDate", now());
		v.addProperty("orderState", left < 0 ? "4" : str(o, "orderState"));
		return v;
	}

	private JsonObject orders(Request r) {
		Account a = me(r);
		String state = str(r.p, "orderStatus");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : a.orders) {
			JsonObject v = orderView(o);
			if (state == null || state.equals(str(v, "orderState"))) {
				out.add(v);
			}
		}
		return page(r, out);
	}

	private List<JsonObject> orderCredits(Request r) {
		Account a = me(r);
		String orderId = str(r.p, "orderId");
		if (orderId == null) {
			List<JsonObject> all = new ArrayList<>();
			for (JsonObject o : a.orders) {
				all.addAll(credits(o));
			}
			return all;
		}
		return credits(findOrder(a, orderId));
	}

	private JsonObject creditors(Request r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : orderCredits(r)) {
			JsonObject v = strip(c);
			v.addProperty("residualPeriods", String.valueOf(residual(c)));
			v.addProperty("cashValue", m(creditValue(c)));
			v.addProperty("creditState", "4".equals(str(c, "_assign")) ? "6" : "2");
			out.add(v);
		}
		return page(r, out);
	}

	private JsonObject loans(Request r) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : orderCredits(r)) {
			out.add(obj("loanId", str(c, "creditId"), "loanState", str(c, "creditState"), "loanAmount", str(c, "creditAmount"),
					"interest", m(creditValue(c).subtract(money(str(c, "creditAmount")))), "loanPeriods", str(c, "loanPeriods"),
					"creditAmount", str(c, "creditAmount")));
		}
		return page(r, out);
	}

	private int residual(JsonObject credit) {
		long months = ChronoUnit.MONTHS.between(day(str(credit, "creditDate")), LocalDate.now());
		return (int) Math.max(0, Integer.parseInt(str(credit, "loanPeriods")) - months);
	}

	private BigDecimal creditValue(JsonObject c) {
		long days = ChronoUnit.DAYS.between(day(str(c, "creditDate")), LocalDate.now());
		BigDecimal amount = money(str(c, "creditAmount"));
		return amount.add(amount.multiply(money(str(c, "rate"))).multiply(BigDecimal.valueOf(days))
				.divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN));
	}

	/** Equal-principal schedule of a claim, month by month. */
	private JsonObject repayments(Request r) {
		Account a = me(r);
		JsonObject c = findCredit(a, need(r, "creditId"));
		int periods = Integer.parseInt(str(c, "loanPeriods"));
		BigDecimal amount = money(str(c, "creditAmount"));
		BigDecimal principal = amount.divide(BigDecimal.valueOf(periods), 2, RoundingMode.DOWN);
		BigDecimal monthly = money(str(c, "rate")).divide(BigDecimal.valueOf(1200), 8, RoundingMode.HALF_UP);
		LocalDate start = day(str(c, "creditDate"));
		BigDecimal left = amount;
		List<JsonObject> out = new ArrayList<>();
		for (int i = 1; i <= periods; i++) {
			BigDecimal p = i == periods ? left : principal;
			BigDecimal interest = left.multiply(monthly).setScale(2, RoundingMode.HALF_UP);
			LocalDate day = start.plusMonths(i);
			boolean paid = !day.isAfter(LocalDate.now());
			out.add(obj("currPeriods", String.valueOf(i), "needReceiptDay", day.format(DAY), "receiptState", paid ? "1" : "0",
					"needReceiptPrincipal", m(p), "needReceiptInterest", m(interest),
					"hadReceiptPrincipal", m(paid ? p : BigDecimal.ZERO), "hadReceiptInterest", m(paid ? interest : BigDecimal.ZERO)));
			left = left.subtract(p);
		}
		return page(r, out);
	}

	private JsonObject contract(Request r) {
		Account a = me(r);
		String id = need(r, "creditId", "contractNumber");
		JsonObject c = findCredit(a, id);
		String borrower = c.has("_borrower") ? str(c, "_borrower") + " (" + mask(str(c, "_identityNo"), 4, 4) + ")" : str(c, "realName");
		String text = "<html><body><h3>借款协议</h3><p>协议编号: " + id + "</p><p>出借人: " + a.realName + " ("
				+ mask(a.idCard, 4, 4) + ")</p><p>借款人: " + borrower + "</p><p>借款金额: " + str(c, "creditAmount")
				+ " 元</p><p>签订日期: " + str(c, c.has("creditDate") ? "creditDate" : "createDate") + "</p></body></html>";
		return obj("agreement", text);
	}

	private JsonObject fundFlows(Request r) {
		String type = str(r.p, "inOrOut");
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject f : me(r).flows) {
			if (type == null || type.equals("1".equals(str(f, "type")) ? "in" : "out")) {
				out.add(f.deepCopy());
			}
		}
		return page(r, out);
	}

	private BigDecimal invested(Account a) {
		BigDecimal sum = holding(a, LocalDate.now());
		for (JsonObject o : a.orders) {
			if (!"4".equals(str(orderView(o), "orderState"))) {
				sum = sum.add(money(str(o, "investAmount")));
			}
		}
		return sum;
	}

	private BigDecimal regularIncome(Account a) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject o : a.orders) {
			sum = sum.add(accrued(o));
		}
		return sum;
	}

	private BigDecimal totalIncome(Account a) {
		BigDecimal sum = depositIncome(a).add(regularIncome(a));
		for (JsonObject rw : a.rewards) {
			sum = sum.add(money(str(rw, "win")));
		}
		for (JsonObject p : a.privileges) {
			sum = sum.add(money(str(p, "income")));
		}
		return sum;
	}

	private JsonObject totalAssets(Account a) {
		BigDecimal curr = holding(a, LocalDate.now());
		BigDecimal time = invested(a).subtract(curr);
		JsonArray currList = new JsonArray();
		if (curr.signum() > 0) {
			currList.add(obj("fullName", "随心取", "productName", "随心取", "planAmount", m(curr)));
		}
		JsonArray timeList = new JsonArray();
		for (JsonObject o : a.orders) {
			if (!"4".equals(str(orderView(o), "orderState"))) {
				timeList.add(obj("fullName", str(o, "financeNameMain"), "productName", str(o, "financeName"),
						"planAmount", str(o, "investAmount")));
			}
		}
		return obj("cashAssets", m(a.balance), "balanceAmount", m(a.balance), "frozenAmount", "0.00",
				"currInvestAmount", m(curr), "timeInvestAmount", m(time), "currInvestList", currList,
				"timeInvestList", timeList, "totalInvestAmount", m(curr.add(time)));
	}

	private JsonObject myIncome(Account a) {
		JsonArray currList = new JsonArray();
		BigDecimal curr = depositIncome(a);
		if (curr.signum() > 0) {
			currList.add(obj("fullName", "随心取", "productName", "随心取", "incomeAmount", m(curr)));
		}
		JsonArray timeList = new JsonArray();
		for (JsonObject o : a.orders) {
			timeList.add(obj("fullName", str(o, "financeNameMain"), "productName", str(o, "financeName"),
					"incomeAmount", m(accrued(o))));
		}
		return obj("currIncomeAmount", m(curr), "timeIncomeAmount", m(regularIncome(a)),
				"totalIncomeAmount", m(totalIncome(a)), "currIncomeList", currList, "timeIncomeList", timeList);
	}

	private JsonObject assetDetail(Account a) {
		List<JsonObject> rows = new ArrayList<>();
		BigDecimal curr = holding(a, LocalDate.now());
		if (curr.signum() > 0) {
			rows.add(obj("financeID", str(seed.getAsJsonObject("deposit"), "categoryId"), "financeName", "随心取",
					"financeUsedMoney", m(curr)));
		}
		for (JsonObject o : a.orders) {
			if (!"4".equals(str(orderView(o), "orderState"))) {
				rows.add(obj("financeID", str(o, "financeID"), "financeName", str(o, "financeName"),
						"financeUsedMoney", str(o, "investAmount")));
			}
		}
		BigDecimal invested = invested(a);
		JsonObject out = list("repsData", rows);
		out.addProperty("cashAssets", m(a.balance));
		out.addProperty("balanceMoney", m(a.balance));
		out.addProperty("cashInMoney", "0.00");
		out.addProperty("investmentAssets", m(invested));
		out.addProperty("accountTotalAssets", m(a.balance.add(invested)));
		return out;
	}

	/** Orders by transfer state: 2 assignable, 3 in transfer, 4 transferred. */
	private JsonObject assignOrders(Request r, String state) {
		Account a = me(r);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : a.orders) {
			int n = 0;
			BigDecimal value = BigDecimal.ZERO;
			String apply = null, done = null;
			for (JsonObject c : credits(o)) {
				if (str(c, "_assign").equals(state)) {
					n++;
					value = value.add(creditValue(c));
					apply = str(c, "_applyDate");
					done = str(c, "_exitDate");
				}
			}
			if (n > 0 && !"4".equals(str(orderView(o), "orderState"))) {
				JsonObject card = a.cards.isEmpty() ? null : card(a, null);
				out.add(obj("orderId", str(o, "orderId"), "investAmount", str(o, "investAmount"), "orderValue", m(value),
						"createDate", str(o, "investDate"), "earnInterest", m(accrued(o)), "assignApplyDate", apply,
						"assignCompleteDate", done, "totalNum", String.valueOf(n), "financeName", str(o, "financeName"),
						"exitWay", card == null ? "0" : "1", "bankName", card == null ? null : str(card, "bank_name"),
						"bankCardNum", card == null ? null : str(card, "card_number")));
			}
		}
		return page(r, out);
	}

	private JsonObject assignCredits(Request r, String state) {
		Account a = me(r);
		List<JsonObject> out = new ArrayList<>();
		BigDecimal total = BigDecimal.ZERO;
		for (JsonObject c : orderCredits(r)) {
			if (str(c, "_assign").equals(state)) {
				BigDecimal value = creditValue(c);
				total = total.add(value);
				int left = residual(c);
				out.add(obj("creditId", str(c, "creditId"), "creditTitle", str(c, "productName"), "creditValue", m(value),
						"creditDate", str(c, "creditDate"), "applyDate", str(c, "_applyDate"), "exitDate", str(c, "_exitDate"),
						"creditState", str(c, "creditState"), "creditAmount", str(c, "creditAmount"), "rate", str(c, "rate"),
						"loanPeriods", str(c, "loanPeriods"), "residualPeriods", String.valueOf(left),
						"hadReceipt", String.valueOf(Integer.parseInt(str(c, "loanPeriods")) - left),
						"needReceipt", String.valueOf(left),
						"protocalUrl", str(seed, "contractUrl") + str(c, "creditId") + ".html"));
			}
		}
		JsonObject res = page(r, out);
		res.addProperty("creditTotalValue", m(total));
		res.addProperty("totalCreditValue", m(total));
		res.addProperty("preMatchAmount", "0.00");
		return res;
	}

	/** Puts the order's assignable claims (or the listed ones) into transfer. */
	private JsonObject assign(Request r, String creditIds) {
		Account a = me(r);
		JsonObject o = findOrder(a, need(r, "orderId"));
		int n = 0;
		BigDecimal principal = BigDecimal.ZERO, value = BigDecimal.ZERO;
		for (JsonObject c : credits(o)) {
			boolean chosen = creditIds == null || ("," + creditIds + ",").contains("," + str(c, "creditId") + ",");
			if (chosen && "2".equals(str(c, "_assign"))) {
				c.addProperty("_assign", "3");
				c.addProperty("_applyDate", now());
				n++;
				principal = principal.add(money(str(c, "creditAmount")));
				value = value.add(creditValue(c));
			}
		}
		if (n == 0) {
			throw new Fail(NOT_FOUND, "没有可转让的债权");
		}
		return obj("totalNum", String.valueOf(n), "totalCreditValue", m(principal), "totalExitAmount", m(value));
	}

	private JsonObject invitedFriends(Request r) {
		Account a = me(r);
		List<JsonObject> out = new ArrayList<>();
		for (Account f : accounts.values()) {
			if (a.userId.equals(f.invitedBy)) {
				out.add(obj("userName", mask(f.mobile, 3, 4), "invitedTime", f.registered,
						"litimg", avatarUrl(f)));
			}
		}
		JsonObject res = page(r, out);
		res.addProperty("count", String.valueOf(out.size()));
		return res;
	}

	private JsonObject rewards(Request r) {
		Account a = me(r);
		BigDecimal total = BigDecimal.ZERO;
		for (JsonObject rw : a.rewards) {
			total = total.add(money(str(rw, "win")));
		}
		JsonObject res = page(r, rows(a.rewards));
		res.addProperty("winTotal", m(total));
		return res;
	}

	private BigDecimal privilegeLeft(Account a) {
		BigDecimal left = BigDecimal.ZERO;
		for (JsonObject p : a.privileges) {
			BigDecimal amount = money(str(p, "principalUse"));
			left = p.get("opsType").getAsInt() == 0 ? left.add(amount) : left.subtract(amount);
		}
		return left;
	}

	private JsonObject privilegeInfo(Request r) {
		JsonObject p = seed.getAsJsonObject("privilege");
		Account a = r.session == null ? null : accounts.get(sessions.get(r.session));
		boolean can = a != null && privilegeLeft(a).compareTo(BigDecimal.valueOf(p.get("minBuyLimit").getAsInt())) >= 0;
		return obj("minBuyLimit", p.get("minBuyLimit").getAsInt(), "numberPerUnit", p.get("numberPerUnit").getAsInt(),
				"isCanBuy", can ? "Y" : "N", "rate365Days", str(p, "rate365Days"), "investPeriod", str(p, "investPeriod"),
				"id", str(p, "id"));
	}

	private JsonObject privilegeInvest(Request r) {
		Account a = me(r);
		JsonObject p = seed.getAsJsonObject("privilege");
		BigDecimal amount = amount(need(r, "amount"));
		if (amount.compareTo(BigDecimal.valueOf(p.get("minBuyLimit").getAsInt())) < 0
				|| amount.remainder(BigDecimal.valueOf(p.get("numberPerUnit").getAsInt())).signum() != 0) {
			throw new Fail(BAD_AMOUNT, "特权本金须为" + p.get("numberPerUnit").getAsInt() + "的整数倍且不低于起投金额");
		}
		if (amount.compareTo(privilegeLeft(a)) > 0) {
			throw new Fail(LOW_BALANCE, "特权本金余额不足");
		}
		BigDecimal income = amount.multiply(money(str(p, "rate365Days"))).multiply(money(str(p, "investPeriod")))
				.divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN);
		a.privileges.add(0, obj("id", "PR" + (nextId++), "opsDaytime", now().replace('/', '-'), "opsType", 1, "principalUse", m(amount),
				"income", m(income), "sourceDesc", "特权本金投资 " + str(p, "investPeriod") + "天"));
		return ok();
	}

	// ---- helpers ----

	private static List<JsonObject> rows(JsonArray array) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : array) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	private static List<JsonObject> rows(List<JsonObject> list) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject o : list) {
			out.add(strip(o));
		}
		return out;
	}

	/** A copy without the stand-in's own keys (those starting with "_"). */
	private static JsonObject strip(JsonObject o) {
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			if (!e.getKey().startsWith("_")) {
				out.add(e.getKey(), e.getValue().deepCopy());
			}
		}
		return out;
	}

	private static JsonObject list(String name, List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		for (JsonObject o : rows) {
			array.add(strip(o));
		}
		JsonObject out = new JsonObject();
		out.add(name, array);
		out.addProperty("listSize", rows.size());
		return out;
	}

	/** One page of rows, as QueryResult reads it (pageNo from 1, pageSize default 10). */
	private JsonObject page(Request r, List<JsonObject> rows) {
		JsonObject out = page(r, rows, "repsData");
		out.addProperty("totalNum", rows.size());
		return out;
	}

	private JsonObject page(Request r, List<JsonObject> rows, String name) {
		int no = Math.max(1, intOr(str(r.p, "pageNo"), 1));
		int size = Math.max(1, intOr(str(r.p, "pageSize"), 10));
		int from = Math.min(rows.size(), (no - 1) * size);
		return list(name, rows.subList(from, Math.min(rows.size(), from + size)));
	}

	private static int intOr(String s, int def) {
		try {
			return s == null ? def : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static JsonObject ok() {
		return obj("rescode", OK, "resmsg_cn", "成功");
	}

	private static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object v = kv[i + 1];
			if (v instanceof JsonElement) {
				o.add(k, (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty(k, (Number) v);
			} else if (v instanceof Boolean) {
				o.addProperty(k, (Boolean) v);
			} else if (v != null) {
				o.addProperty(k, v.toString());
			}
		}
		return o;
	}

	/** The first of the named values that is present and not blank, or null. */
	private static String str(JsonObject o, String... names) {
		for (String n : names) {
			JsonElement e = o.get(n);
			if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) {
				return e.getAsString().trim();
			}
		}
		return null;
	}

	private static String need(Request r, String... names) {
		String v = str(r.p, names);
		if (v == null) {
			throw new Fail(BAD_PARAM, "缺少参数 " + names[0]);
		}
		return v;
	}

	private static BigDecimal money(String s) {
		return s == null ? BigDecimal.ZERO : new BigDecimal(s.replace(",", "").replace("%", ""));
	}

	private static BigDecimal amount(String s) {
		try {
			BigDecimal v = money(s);
			if (v.signum() <= 0 || v.scale() > 2) {
				throw new NumberFormatException();
			}
			return v;
		} catch (NumberFormatException e) {
			throw new Fail(BAD_AMOUNT, "金额格式不正确");
		}
	}

	private static String m(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/** The day of a time as now() writes it. */
	private static LocalDate day(String time) {
		return LocalDate.parse(time.substring(0, 10).replace('/', '-'));
	}

	private String url(String path) {
		return path == null || path.startsWith("http") ? path : baseUrl + path;
	}

	private static String mask(String s, int head, int tail) {
		if (s == null || s.length() <= head + tail) {
			return s;
		}
		StringBuilder b = new StringBuilder(s.substring(0, head));
		for (int i = head; i < s.length() - tail; i++) {
			b.append('*');
		}
		return b.append(s.substring(s.length() - tail)).toString();
	}

	private String code(int digits) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < digits; i++) {
			b.append(random.nextInt(10));
		}
		return b.toString();
	}

	// ---- images ----

	/** 3x5 dot patterns of the digits 0-9, rows top to bottom, 3 bits each. */
	private static final int[] DIGITS = { 075557, 026227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717 };

	interface Pixels {
		int gray(int x, int y);
	}

	private static byte[] captchaPng(String code) {
		int scale = 6;
		return png(120, 40, (x, y) -> {
			int cell = (x - 12) / 26, cx = ((x - 12) % 26) / scale, cy = (y - 5) / scale;
			if (x < 12 || cell >= code.length() || cx > 2 || y < 5 || cy > 4) {
				return 235;
			}
			int bits = DIGITS[code.charAt(cell) - '0'];
			return ((bits >> ((4 - cy) * 3 + (2 - cx))) & 1) == 1 ? 40 : 235;
		});
	}

	/** A grayscale PNG. */
	static byte[] png(int w, int h, Pixels pixels) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					for (int x = 0; x < w; x++) {
						z.write(pixels.gray(x, y));
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			head.write(new byte[] { (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
					(byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0 });
			chunk(out, "IHDR", head.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		int n = data.length;
		out.write(new byte[] { (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n });
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
