/*
 * Supplies the help-centre question-and-answer content for a walkthrough page, one category at a
 * time. The view asks for a category by index through getData, which picks one of nine private
 * builders. That builder assembles a new list of question/answer items, and getData hands the list
 * to the view's setData together with the category heading. No state is kept between calls beyond
 * the inherited view reference, and the builders can be called in any order.
 */
package com.symelix.redenvelopes.bizz.walkthrough;

import com.symelix.redenvelopes.base.impl.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the walkthrough page; all its content is hard-coded text, so changing an answer
 * means editing the string literals in the matching builder method.
 */
public class WalkthroughPresenter extends BasePresenterImpl<WalkthroughPage.View> implements WalkthroughPage.Presenter {

    /**
     * Package-private, so only classes in this package can create the presenter; the view passed
     * here is handed straight to the base class.
     */
    WalkthroughPresenter(WalkthroughPage.View view) {
        super(view);
    }

    /**
     * Looks up the category for a page index and pushes it to the view in a single setData call
     * made on the calling thread.
     */
    @Override
    public void getData(int position) {
        // Valid positions are 0 to 8, each mapped to exactly one heading and builder; for example,
        // position 3 sends the heading 红豆类 with the seven items from getRedBeanData.
        switch (position) {
            case 0://红包
                // Each call builds a new list, so asking twice for the same position sends the
                // view two separate lists with equal content.
                view.setData("红包类",getRedEnveData());
                break;
            case 1:
                view.setData("邀请奖励类",getInviteData());
                break;
            case 2:
                view.setData("会员类",getMemberData());
                break;
            case 3:
                view.setData("红豆类",getRedBeanData());
                break;
            case 4:
                view.setData("城市合伙人类",getCityCoopData());
                break;
            case 5:
                view.setData("问题反馈类",getFeedBackData());
                break;
            case 6:
                view.setData("会员商城类",getMemberMallData());
                break;
            case 7:
                view.setData("优惠圈类",getDisCycData());
                break;
            case 8:
                view.setData("活动类",getActivityData());
                break;
            // Any index outside 0 to 8, including negative values, matches no case, so setData is
            // not called at all.
            default:
                break;
        }
    }

    /**
     * 红包类
     */
    private List<WalkthroughItemAdapter.Item> getRedEnveData() {
        // The order of the add calls is the order of the returned list; this category yields ten
        // items.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        // Each item takes the question text first and the answer second; numbered steps within one
        // answer are joined into a single string with newline characters.
        list.add(new WalkthroughItemAdapter.Item("如何发广告红包？",
                "1、点击发布按钮，选择发红包。\n"
                        + "2、输入红包金额、数量、来源、设定红包位置和可见范围。\n"
                        + "3、根据需要决定是否发布广告，选择行业，输入广告标题、内容和图片；根据需要选择定制广告或者通用广告并完善信息后提交。\n"
                        + "4、点击塞进红包，选择微信或者支付宝进行支付，支付成功后返回首页即可查看已经发布的红包。"));
        list.add(new WalkthroughItemAdapter.Item("如何领广告红包？",
                "1、点击首页的红包小图标。\n"
                        + "2、点击屏幕下方的“抢红包”按钮。\n"
                        + "3、点击弹框上的“開”。\n"
                        + "4、查看抢到的红包金额和广告。\n"
                        + "5、分享该红包给好友，好友注册下载点红包，即可获得红包翻倍机会。"));
        list.add(new WalkthroughItemAdapter.Item("每天能领多少红包？",
                "1、根据会员等级决定，会员等级越高，每日可抢红包数量越多。\n"
                        + "2、您可以在我的—“我的会员”查看您的等级对应的每日可领取红包数量限制。"));
        list.add(new WalkthroughItemAdapter.Item("发广告红包红包收费么？",
                "发红包是免费的，平台不收取任何费用。"));
        list.add(new WalkthroughItemAdapter.Item("每天能发多少个广告红包？",
                "每日不限量发送。"));
        list.add(new WalkthroughItemAdapter.Item("发布广告红包要注意什么？",
                "1、红包最小单位金额为0.01元。\n"
                        + "2、发布红包时，可以输入需要推广的广告，但是广告不得含有违法违规内容。\n"
                        + "3、发布完成后，可以在我的——“我的广告”里面查看广告的数据效果。"));
        list.add(new WalkthroughItemAdapter.Item("如何举报垃圾红包广告？",
                "1、若有广告存在诱导、欺诈、政治或者引起您的不适，您可以在广告详情页底部点击举报按钮，进行举报。\n"
                        + "2、一旦核实，我们将立即对广告发布方进行追责 ，并奖励您一定数量的红豆。"));
        list.add(new WalkthroughItemAdapter.Item("分享红包广告，如何让红包金额翻倍？",
                "1、分享给好友后，提醒好友进行注册下载点红包APP。\n"
                        + "2、然后登陆点红包APP，参与抢红包，提升经验值，您自动获得奖励。"));
        list.add(new WalkthroughItemAdapter.Item("如何查找我看到的红包广告？",
                "在我的——“我的广告”里面查看您发布的、浏览的、收藏的和点赞的广告。"));
        list.add(new WalkthroughItemAdapter.Item("如何查看我发布的红包广告的效果？",
                "1、在我的——“我的广告”里面查看您发布的广告底部的数据。\n"
                        + "2、下拉刷新，可以查看最新的数据；"));
        // The returned ArrayList is not kept by the presenter, so a caller that changes it does
        // not affect later calls.
        return list;
    }

    /**
     * 邀请奖励类
     */
    private List<WalkthroughItemAdapter.Item> getInviteData() {
        // Seven items on inviting friends and on the rewards and withdrawals that follow.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        // The five numbered steps are joined with + into one answer string, so the whole block is
        // one item rather than five.
        list.add(new WalkthroughItemAdapter.Item("如何邀请好友？",
                "1、点击APP首页客服按钮下边的任务按钮\n" +
                "2、您可以选择“邀请亲友注册”，输入亲友手机号，点击“帮亲友注册赚现金”，系统自动会进行短信邀请您的亲友；若您的亲友下载登录点红包APP，并提升经验值到Lv.2，系统将自动发放奖励至您的账户；奖励金额8元一位起，邀请越多，奖励越多，最高11元一位；\n" +
                "3、您也可以选择“面对面邀请好友”，将您的专属二维码给好友扫一扫；或者将您的专属二维码分享给好友；您的好友扫一扫或者长按识别，注册并下载登录点红包APP，并提升经验值到Lv.2，系统将自动发放奖励至您的账户；奖励金额8元一位起，邀请越多，奖励越多，最高12元一位；\n" +
                "4、您也可以选择“拼团瓜分现金红包”，点击“邀请好友拿钱”，您邀请的好友下载登录点红包APP，打开任务列表参与拼团，并提升经验值到Lv.2，系统将自动发放奖励至您的账户；奖励金额8元起，邀请越多，奖励越多，最高40元一位；\n" +
                "5、您也可以“邀请好友拆红包”，点击“邀请好友帮忙拆”，您邀请的好友下载登录点红包APP，打开任务列表，帮忙拆红包，并提升经验值到Lv.2，系统将自动发放8.8元奖励至您的账户；奖励金额8.8元起，最高可获得88元奖励；"));
        list.add(new WalkthroughItemAdapter.Item("邀请一个好友可以赚多少钱？",
                "1、不同的邀请方式，奖励规则不一样；具体奖励金额见相应邀请活动的规则；\n" +
                        "2、目前邀请好友，最低奖励8元一位，邀请越多，奖励越高，最多可赚44000元；"));
        list.add(new WalkthroughItemAdapter.Item("邀请好友赚的钱怎么发放的？什么时候发放？",
                "1、邀请好友赚的钱，系统自动发放到您在点红包APP的账户里面。\n" +
                        "2、每月15日，统一发放到点红包APP账户，您可以进行绑卡提现。"));
        list.add(new WalkthroughItemAdapter.Item("邀请好友获得的奖励发放到哪里？",
                "发放到您在点红包APP的账户里面，您可以进行提现操作；"));
        list.add(new WalkthroughItemAdapter.Item("对发放的奖励进行提现时是否收费？",
                "暂不收费。"));
        list.add(new WalkthroughItemAdapter.Item("对发放的奖励进行提现时，一般多久到账？",
                "3-5个工作日。"));
        // The answer gives a withdrawal threshold between 1 and 100 yuan, in whole-yuan steps; a
        // member whose threshold is 1 yuan can withdraw any whole amount from 1 yuan upward.
        list.add(new WalkthroughItemAdapter.Item("对发放的奖励满多少可以提现？",
                "1、不同等级会员，提现门槛不一样；最低1元可提现，最高100元可提现，最小提现单位为1元。\n" +
                        "2、您可以在我的会员中查看您的当前等级和提现门槛。"));
        return list;
    }

    /**
     * 会员类
     */
    private List<WalkthroughItemAdapter.Item> getMemberData() {
        // The shortest category after the feedback one, with three items on joining and levelling
        // up as a member.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("如何加入会员？",
                "您成功注册点红包后，会自动加入会员。"));
        list.add(new WalkthroughItemAdapter.Item("如何提升会员等级？",
                "1、完成新手任务，获取经验值。\n"
                        + "2、完成每日任务，进行签到、发红包、分享、发内容等赚取经验值，经验值越高，会员等级越高，享有的特权越多。\n"
                        + "3、每个等级的会员需要多少经验值，可以在我的会员里面查看。"));
        list.add(new WalkthroughItemAdapter.Item("提升会员等级可以获取什么权益？",
                "1、会员等级越高，特权越多。\n"
                        + "2、会员特权主要包括每日可以领取的红包个数、每日可以抢的优券张数、提现门槛和专属客服等，随着点红包发展，会员特权会越来越多。"));
        return list;
    }

    /**
     * 红豆类
     */
    private List<WalkthroughItemAdapter.Item> getRedBeanData() {
        // Seven items on the red bean points: what they are, how to earn, spend, redeem them, and
        // how they expire.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("什么是红豆？",
                "红豆是点红包用户在点红包APP上抢红包、做任务等相关活动情况给予的奖励，仅可在点红包APP上使用。"));
        list.add(new WalkthroughItemAdapter.Item("如何获取红豆？",
                "用户可以在点红包平台完成指定任务获取一定的红豆奖励，任务包括：\n" +
                        "\u3000\u3000\u3000抢红包类：\n" +
                        "        1、在抢到红包后，将红包附带广告分享至朋友圈，每日首次分享可以获得10红豆的奖励； \n" +
                        "        2、在抢到红包后，点击红包下边的广告，在广告详情页停留时间超过10秒钟，奖励5红豆，每日仅限首次。\n" +
                        "     看新闻类：\n" +
                        "        3、每日点开探索频道，在探索频道停留超过10秒钟，可以获得2红豆，每日仅限一次。\n" +
                        "     优惠圈类：\n" +
                        "        4、每日点开优惠圈，在优惠圈列表页停留超过30秒，可以获得5红豆，每日仅限一次。\n" +
                        "     任务列表类：\n" +
                        "        5、每日点开任务列表，在任务列表页停留超过30秒钟，可以获得5红豆，每日仅限一次。\n" +
                        "     我的钱包：\n" +
                        "        6、每日在我的钱包里面的相关信用服务类页面停留时间超过30秒，奖励红豆10个，每日仅限一次。"));
        list.add(new WalkthroughItemAdapter.Item("获取的红豆如何使用？",
                "红豆仅限在点红包平台使用，若用户账户因为被暂停、禁止使用，则点红包将取消该用户账号内红豆的相关使用权益；红豆的使用包括：\n" +
                "\u3000\u3000\u30001、可以通过红豆兑换礼品，包括视频网站会员、话费流量、礼品卡、游戏充值、实物商品等\n" +
                        "\u3000\u3000\u30002、用户可以使用红豆进行提问、悬赏和打赏等；\n" +
                        "\u3000\u3000\u30003、用户也可以使用红豆进行抵扣支付、抽奖等；\n" +
                        "\u3000\u3000\u30004、为了保证资产安全，红豆的使用必须先完成实名认证才可以使用；未完成实名认证的客户，请在我的——钱包里面完成绑卡和实名认证；"));
        // The stated rate is 100 beans per yuan, spent in multiples of 100; for example, 300 beans
        // cover 3 yuan, while 250 beans can only be used as 200.
        list.add(new WalkthroughItemAdapter.Item("红豆会过期吗？能换现金么？",
                "用户获得的未使用的红豆，将在下一个自然年底过期，点红包将定期对过期的红豆进行作废处理；示例：2020年12月31日将清空2019年度客户获取的但是未使用的红豆；红豆不能兑换现金，不允许充值提现等。100红豆抵扣1人民币；红豆消费使用时，必须是100的整数倍，如100、200、300等；"));
        list.add(new WalkthroughItemAdapter.Item("什么是红豆抽奖？",
                "红豆抽奖是点红包APP组织的针对点红包用户的抽奖活动。"));
        // At 100 beans per share and at most 10 shares per draw, one user can spend at most 1000
        // beans on a single draw.
        list.add(new WalkthroughItemAdapter.Item("红豆抽奖如何参与？",
                "点红包APP的用户可以通过消耗一定的红豆进行报名参加抽奖。每个抽奖份额消耗100红豆，单场抽奖最多只能报名10个份额。"));
        list.add(new WalkthroughItemAdapter.Item("中奖以后如何领取奖品？",
                "1、中奖以后，点点红包APP：我的——我的红豆——抽奖记录中，找到中奖的期次，点击立即领奖，填写并选择收货地址。\n" +
                        "2、奖品会在3-5工作日内发出，物流信息将通过系统消息通知到您。"));
        return list;
    }

    /**
     * 城市合伙人类
     */
    private List<WalkthroughItemAdapter.Item> getCityCoopData() {
        // Four items describing the city partner role; the rights answer embeds its own formula,
        // (resale price minus joining fee) times 50%.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("什么是城市合伙人？",
                "城市合伙人是点红包平台面向各个城市进行招募的合作伙伴；"));
        list.add(new WalkthroughItemAdapter.Item("如何成为城市合伙人？需要哪些条件？",
                "1、在首页点击成为合伙人，填写申请信息并提交，审核通过后，选择要代理的城市。\n" +
                        "2、在代理城市区域拥有一定的推广资源；\n" +
                        "3、认同点红包的科技让生活更美好的使命和用户至上的理念；\n" +
                        "4、不得违规借用点红包的名义从事违法违规活动，一经发现，将立即解除城市合伙人的身份并追究相关经济法律责任；\n" +
                        "5、具有一定的闲暇时间；\n" +
                        "6、有完全的民事行为能力；"));
        // Worked through the formula in the text: resale at 10000 with a joining fee of 6000 gives
        // (10000 - 6000) * 50% = 2000 to the outgoing partner.
        list.add(new WalkthroughItemAdapter.Item("城市合伙人有哪些权益？",
                "1、城市唯一显示在合伙人所在的城市显示城市合伙人的头像、该城市所有人都可以看到。\n" +
                        "2、专属公告牌所在城市的界面有合伙人的专属公告牌，可设置广告内容和对外招商。\n" +
                        "3、城市红包收益合伙人每日享有所属城市内的所有个人发放红包总金额的1%。（可在我的钱包-账单中查看）\n" +
                        "4、城市合伙人权益升值若合伙人想退出，可以转让所属城市的合伙人权益，由下一位领主购买后，获得所属城市合伙人权益价值涨幅部分的50%（即：（转让出售价-加盟费）*50%）。（可在我的钱包-账单中查看）"));
        list.add(new WalkthroughItemAdapter.Item("城市合伙人如何退出？",
                "若合伙人想退出，可以转让所属城市的合伙人权益，由下一位合伙人购买后，自动退出。"));
        return list;
    }

    /**
     * 问题反馈类
     */
    private List<WalkthroughItemAdapter.Item> getFeedBackData() {
        // Three items; despite the category heading, the last two cover tags and followers rather
        // than feedback.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("如何反馈使用时遇到的问题？",
                "您在使用时遇到问题，可以进行截图，并描述您所遇到的问题，在我的——问题反馈栏进行提交问题；或者通过首页——客服按钮下的问题反馈栏进行提交问题。"));
        list.add(new WalkthroughItemAdapter.Item("为何需要选择标签？",
                "选择标签是为了点红包APP向您推荐更加符合您的优质红包和服务。"));
        list.add(new WalkthroughItemAdapter.Item("如何获得自己的粉丝？",
                "1、完善个人信息和实名认证信息，获得点红包APP平台用户的信任。\n" +
                        "2、经常发布红包、内容等，增加活跃度和曝光率。\n" +
                        "3、与粉丝互动，增加粉丝粘性。"));
        return list;
    }

    /**
     * 会员商城类
     */
    private List<WalkthroughItemAdapter.Item> getMemberMallData() {
        // Five short items on the member mall; each answer is a single line without numbered
        // steps.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("什么是会员商城？",
                "会员商城是点红包官方经过严格筛选后，为点红包APP平台会员精选的商品在线交易商城。"));
        list.add(new WalkthroughItemAdapter.Item("会员商城商品保证是正品么？",
                "保证正品。"));
        list.add(new WalkthroughItemAdapter.Item("会员商城商品可以退换货么？",
                "支持7天无理由退换货。"));
        list.add(new WalkthroughItemAdapter.Item("会员商城商品购买后赠送的红豆什么时间到账？",
                "购买成功并确认收货后，自动到账。"));
        list.add(new WalkthroughItemAdapter.Item("会员商城的商品退换货后，红豆会被收回么？",
                "会被收回。"));
        return list;
    }

    /**
     * 优惠圈类
     */
    private List<WalkthroughItemAdapter.Item> getDisCycData() {
        // Seven items on publishing and measuring the discount-circle adverts.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("什么是优惠圈？",
                "优惠圈是点红包官方给商家和个人提供的一个广告曝光平台，帮助商家或个人提升曝光率，实现品牌短时间的快速曝光和交易引流。适合三方网店、微商和线下实体店等。"));
        list.add(new WalkthroughItemAdapter.Item("如何发布优惠圈？",
                "1、在首页点击优惠圈，点击右上角的发布。或者点击点红包APP发布按钮，选择发优惠圈。\n" +
                        "2、填写广告标题、内容、图片和链接。\n" +
                        "3、默认CPM推广方式，设置推广预算和推广价格，进行支付。\n" +
                        "4、支付成功后系统自动审核，审核通过后将在优惠圈裂变进行展示。"));
        list.add(new WalkthroughItemAdapter.Item("发布优惠圈收费么？",
                "1、发布优惠圈点红包APP平台不收费。\n" +
                        "2、发布优惠圈需要支付一定的广告费用，用于激励用户转发您发布的广告。点红包平台不收取任何费用。"));
        list.add(new WalkthroughItemAdapter.Item("如何查看发布的优惠圈？",
                "1、您可以在优惠圈列表查看自己发布的优惠圈广告。\n" +
                        "2、您也可以在我的——我的广告列表中查看您发布的优惠圈广告。"));
        list.add(new WalkthroughItemAdapter.Item("如何知道优惠圈的发布效果？",
                "1、您可以在优惠圈列表查看自己发布的优惠圈广告底部的数据，了解该广告的效果。\n" +
                        "2、您也可以在我的——我的广告列表中查看您发布的优惠圈广告底部的数据，了解广告的效果。"));
        // CPM here means a price per 1000 displays, so the example works out as 60 yuan / 1000 =
        // 0.06 yuan per view; a 100 yuan budget at that price covers about 1666 views.
        list.add(new WalkthroughItemAdapter.Item("优惠圈的推广设置是什么？如何设定推广价格和预算？",
                "1、默认CPM推广方式（即广告展示1000次需要支付的费用），推广预算最低100元起，推广价格最低60元起，增加幅度为10元。\n" +
                        "2、示例：当推广预算为100元，推广价格为60元时，广告被分享后，每增加一个浏览需要支付0.06元。"));
        list.add(new WalkthroughItemAdapter.Item("优惠圈广告能中断投放么？中断后预算怎么办？",
                "可以中断投放。未消耗完的预算将自动退回至您在点红包APP的账户。"));
        return list;
    }

    /**
     * 活动类
     */
    private List<WalkthroughItemAdapter.Item> getActivityData() {
        // Eight items, the largest list after the red-envelope category.
        List<WalkthroughItemAdapter.Item> list = new ArrayList<>();

        list.add(new WalkthroughItemAdapter.Item("什么是活动？",
                "1、活动是点红包官方为实体店商家和个人提供的一种促销工具。\n" +
                        "2、实体店商家可以发布店庆、周年庆、节假日庆祝等促销活动，点红包平台将该活动自动曝光给实体店商家周边3公里范围的用户。\n" +
                        "3、点红包平台用户可以根据是否对活动感兴趣来前往参加。"));
        list.add(new WalkthroughItemAdapter.Item("如何查找活动？如何报名参加活动？",
                "1、移动地图，可以查看地图上的活动和当前位置的距离。\n" +
                        "2、点击活动按钮，查看活动列表。\n" +
                        "3、查看活动详情，了解活动信息，点击立即报名进行报名。"));
        list.add(new WalkthroughItemAdapter.Item("活动是否收费？",
                "具体根据商家的价格提示。"));
        list.add(new WalkthroughItemAdapter.Item("活动不满意怎么办？",
                "若活动不真实或者不存在，或者存在欺诈问题，您可以进行举报。"));
        list.add(new WalkthroughItemAdapter.Item("如何举报活动？",
                "打开活动详情页，在活动详情页下方进行举报。"));
        // The answer text is identical to the CPM item in getDisCycData, so a change to the
        // pricing wording has to be made in both builders.
        list.add(new WalkthroughItemAdapter.Item("活动的推广设置是什么？如何设定推广价格和预算？",
                "1、默认CPM推广方式（即广告展示1000次需要支付的费用），推广预算最低100元起，推广价格最低60元起，增加幅度为10元。\n" +
                        "2、示例：当推广预算为100元，推广价格为60元时，广告被分享后，每增加一个浏览需要支付0.06元。"));
        list.add(new WalkthroughItemAdapter.Item("活动结束了，推广预算没用完可以退么？",
                "暂不支持退款。"));
        list.add(new WalkthroughItemAdapter.Item("发布活动收费吗？",
                "1、发布活动点红包APP平台不收费。\n" +
                        "2、发布活动需要支付一定的广告费用，用于激励用户转发您发布的广告。点红包平台不收取任何费用。"));
        // The list returned for position 8, the last valid index handled by getData.
        return list;

    }
}
