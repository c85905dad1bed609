/*
 * Stand-in for the app's backend, red beans (红豆): the daily rewards for time spent on a page, once
 * per user, type and day, kept as the user's balance and ledger.
 */
package stubserver;

import java.time.LocalDate;

final class RedBeanEndpoints implements Routes.Group {

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("readBean/getRedbean", this::reward);
    }

    /** Beans a reward type grants: 2 ad detail, 3 discovery, 4 discount list, 5 mission list, 7 credit. */
    static int rewardOf(int type) {
        switch (type) {
            case 3:
                return 2;
            case 7:
                return 10;
            case 2:
            case 4:
            case 5:
                return 5;
            default:
                return 0;
        }
    }

    /** UserGuidReq {userGuid, type}: status 1 granted, 2 already granted today, 0 unknown type. */
    private Reply reward(Request req) {
        User u = req.requireCaller();
        int type = req.intVal("type", 0);
        int quant = rewardOf(type);
        if (quant == 0) {
            return Reply.status(0, "未知的奖励类型");
        }
        String today = LocalDate.now().toString();
        if (today.equals(u.redBeanRewardDays.get(type))) {
            return Reply.status(2, "今天已领取");
        }
        u.redBeanRewardDays.put(type, today);
        u.addRedBeans(quant, "浏览奖励");
        MemberEndpoints.of(state).experience(u.guid); // a discovery report finishes the day's discovery task
        return Reply.status(1, "获得" + quant + "红豆");
    }
}
