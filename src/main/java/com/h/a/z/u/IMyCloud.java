package com.h.a.z.u;

import com.h.a.z.u.f.IPaymentResult;
import com.h.a.z.u.u.CommonUtil;

import java.util.Locale;

public interface IMyCloud {

	// 网络无效
	int ERROR_NETWORK_INVALID = 10001;
	// 网络异常
	int ERROR_NETWORK_ERROR = 10002;
	// 服务器请求回包数据为空，或数据格式错误，不可解析
	int ERROR_CONTENT_INVALID = 10003;
	// 未登录
	int ERROR_NOT_LOGIN = 10004;

	// 公共销售信息请求
	int TYPE_SALES_COMMON = 0;
	// 定制请求
	int TYPE_SALES_CUSTOM = 1;

	/**
	 * 语言枚举
	 */
	public enum LANG_CODE {
		en(0), zh_CN(1), zh_TW(2), ko(3), ja(4), fr(5), de(6), ru(7), it(8), es(9), pt(10), ar(11);

		private int code;

		private LANG_CODE(int code) {
			this.code = code;
		}

		@Override
		public String toString() {
			return CODES[this.code];
		}

		public int getCode() {
			return this.code;
		}

		public static LANG_CODE parse(String lang) {
			String tempLang = lang.trim().toLowerCase();
			if (tempLang.equals("zh")) {
				tempLang += "-" + Locale.getDefault().getCountry();
			}
			int code = -1;
			for (int i = 0; i < CODES.length; i++) {
				if (CODES[i].equalsIgnoreCase(tempLang)) {
					code = i;
				}
			}
			if (code < 0 || code >= CODES.length) {
				code = 0;
			}
			return _code[code];
		}

		public static LANG_CODE valueOf(int code) {
			LANG_CODE value = en;
			switch (code) {
			case 0:
				value = en;
				break;
			case 1:
				value = zh_CN;
				break;
			case 2:
				value = zh_TW;
				break;
			case 3:
				value = ko;
				break;
			case 4:
				value = ja;
				break;
			case 5:
				value = fr;
				break;
			case 6:
				value = de;
				break;
			case 7:
				value = ru;
				break;
			case 8:
				value = it;
				break;
			case 9:
				value = es;
				break;
			case 10:
				value = pt;
				break;
			case 11:
				value = ar;
				break;
			}
			return value;
		}
	}

	public enum CONTACT_TYPE {
		EMAIL(1), PHONE(2), QQ(3), SKYPE(4);

		private int type;

		private CONTACT_TYPE(int type) {
			this.type = type;
		}

		public int getType() {
			return this.type;
		}

		@Override
		public String toString() {
			String value = "EMAIL";
			switch (type) {
			case 1:
				value = "EMAIL";
				break;
			case 2:
				value = "PHONE";
				break;
			case 3:
				value = "QQ";
				break;
			case 4:
				value = "SKYPE";
				break;
			}
			return value;
		}

		public static CONTACT_TYPE parseString(String type) {
			return valueOf(CommonUtil.str2Int(type));
		}

		public static CONTACT_TYPE valueOf(int type) {
			CONTACT_TYPE newType = EMAIL;
			switch (type) {
			case 1:
				newType = EMAIL;
				break;
			case 2:
				newType = PHONE;
				break;
			case 3:
				newType = QQ;
				break;
			case 4:
				newType = SKYPE;
				break;
			}
			return newType;
		}
	}

	public enum SUBMIT_RESULT {
		FAILURE(0), SUCCESS(1), DUPLICATE(-1);

		private int type;

		private SUBMIT_RESULT(int type) {
			this.type = type;
		}

		public int getType() {
			return this.type;
		}

		@Override
		public String toString() {
			String value = "FAILURE";
			switch (type) {
			case 0:
				value = "FAILURE";
				break;
			case 1:
				value = "SUCCESS";
				break;
			case -1:
				value = "DUPLICATE";
				break;
			}
			return value;
		}

		public static SUBMIT_RESULT parseString(String type) {
			return valueOf(CommonUtil.str2Int(type));
		}

		public static SUBMIT_RESULT valueOf(int type) {
			SUBMIT_RESULT result = FAILURE;
			switch (type) {
			case 0:
				result = FAILURE;
				break;
			case 1:
				result = SUCCESS;
				break;
			case -1:
				result = DUPLICATE;
				break;
			}
			return result;
		}
	}

	interface OnDataLoadedListener {
		void onSuccess(String data);

		void onFailure(String message);
	}

	interface OnVerifiedListener {
		void onVerified(boolean result);
	}

	interface OnSubmitListener {
		void onResult(SUBMIT_RESULT result);
	}

	// 言语之间顺序与code一一对应
	LANG_CODE _code[] = { LANG_CODE.en, LANG_CODE.zh_CN, LANG_CODE.zh_TW, LANG_CODE.ko, LANG_CODE.ja, LANG_CODE.fr,
			LANG_CODE.de, LANG_CODE.ru, LANG_CODE.it, LANG_CODE.es, LANG_CODE.pt, LANG_CODE.ar };
	//语言代码
	String CODES[] = { "en", "zh-CN", "zh-TW", "ko", "ja", "fr", "de", "ru", "it", "es", "pt", "ar" };

	String getHLUID();

	/**
	 * 向排行榜提交分数，包含额外扩展数据
	 * 
	 * @param leaderboardId
	 *            排行榜名或ID
	 * @param score
	 *            要提交的分数
	 * @param extra
	 *            额外扩展的数据
	 * @param listener
	 *            结果回调接口(每次调用只能注册观察者)
	 */
	void submitHLScore(String leaderboardId, long score, String extra, OnSubmitListener listener);

	/**
	 * 向排行榜提交分数
	 * 
	 * @param leaderboardId
	 *            排行榜名或ID
	 * @param score
	 *            要提交的分数
	 */
	void submitHLScore(String leaderboardId, long score);

	/**
	 * 显示排行榜
	 * 
	 * @param leaderboardId
	 *            排行榜名或ID
	 */
	void showHLLeaderBoards(String leaderboardId);

	/**
	 * 显示所有排行榜
	 */
	void showHLAllLeaderBoards();

	/**
	 * 请求某个排行榜的数据
	 * 
	 * @param leaderboardId
	 *            排行榜名或ID
	 * @param pageIndex
	 *            请求的是第几页的数据
	 * @param pageSize
	 *            每页包含的项目数
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLLeaderBoardsData(String leaderboardId, int pageIndex, int pageSize, OnDataLoadedListener listener);

	/**
	 * 请求某个排行榜的标题
	 * 
	 * @param leaderboardId
	 *            排行榜名或ID
	 * @param lang
	 *            想要获取的语言名称
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLLeaderBoardsTitle(String leaderboardId, String lang, OnDataLoadedListener listener);

	/**
	 * 请求所有排行榜的排名
	 * 
	 * @param pageIndex
	 *            请求的是第几页的数据 0 代表第1页
	 * @param pageSize
	 *            每页包含的项目数
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLAllLeaderBoardsData(int pageIndex, int pageSize, OnDataLoadedListener listener);

	/**
	 * 获取所有排行榜的标题
	 * 
	 * @param lang
	 *            想要获取的语言名称
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLAllLeaderBoardsTitles(String lang, OnDataLoadedListener listener);

	/**
	 * 请求所有排行榜的个数
	 * 
	 * @param name
	 *            排行榜的名称或ID
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLLeaderBoardsCount(String name, OnDataLoadedListener listener);

	/**
	 * 请求登录
	 * 
	 * @param account
	 *            游戏的唯一标识
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void signInHLCloud(String account, OnDataLoadedListener listener);

	/**
	 * 发送问题反馈
	 * 
	 * @param contactType
	 *            联系方式类别
	 * @param contact
	 *            联系账号
	 * @param msg
	 *            提交的反馈信息
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void feedbackHLCloud(CONTACT_TYPE contactType, String contact, String msg, OnDataLoadedListener listener);

	/**
	 * 请求所有未读邮件
	 * 
	 * @param pageIndex
	 *            请求的是第几页的数据 0 代表第1页
	 * @param pageSize
	 *            每页包含的项目数
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLMail(int pageIndex, int pageSize, OnDataLoadedListener listener);

	/**
	 * 检查是否有新邮件
	 * 
	 * @param listener
	 *            验证结果回调接口
	 */
	void requestHLHasNewMail(OnVerifiedListener listener);

	/**
	 * 验证邮件
	 * 
	 * @param mailId
	 *            被验证的邮件ID
	 * @param listener
	 *            验证结果回调接口
	 */
	void verifyHLMail(int mailId, OnVerifiedListener listener);

	/**
	 * 请求所有活动信息
	 * 
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 */
	void requestHLNotice(OnDataLoadedListener listener);

	/**
	 * 请求销售信息
	 * 
	 * @param listener
	 *            数据加载完毕回调接口(每次调用只能注册观察者)
	 * @param resultListener
	 *            支付完成结果回调观察者(每次调用只能注册观察者)
	 */
	void requestHLSales(int type, LANG_CODE lang, boolean isAnalog, OnDataLoadedListener listener, IPaymentResult resultListener);

	void requestHLSales(int type, boolean isAnalog, OnDataLoadedListener listener, IPaymentResult resultListener);

	/**
	 * 设置 销售平台点击反馈接口
	 * 
	 * @param callback
	 */
	void setOnHLSalesClick(Facade.ICallbackListener callback);

	/**
	 * 请求当前时间(精确到毫秒)
	 * 
	 * @param listener
	 */
	void requestHLMSecTime(OnDataLoadedListener listener);

	/**
	 * 请求额外配置
	 * 
	 * @param type
	 * @param listener
	 */
	void requestHLExtra(int type, OnDataLoadedListener listener);

	void requestHLExtra(int type, String gid, OnDataLoadedListener listener);

	void submitHLName(String name, OnSubmitListener listener);

	/**
	 * 请求获取用户名称
	 */
	void requestHLName(OnDataLoadedListener listener);

	/**
	 * 验证服务器可用性
	 * 
	 * @param code
	 * @param listener
	 */
	void verifyHLCode(String code, OnVerifiedListener listener);
}
