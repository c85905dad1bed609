/*
 * Stand-in for the app's backend, wallet state: each user's balance (cents), bills, bank cards,
 * withdrawals.
 * Other endpoint groups (envelopes, payments, bank cards) credit and debit through this object; tests reach it with
 * Wallets.of(server.state()) (lock the state while calling).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class Wallets {

    private static final Map<State, Wallets> BY_STATE = new WeakHashMap<>();

    /** One line of the ledger: revnuExpndType 1 income, 2 expense; transtnStatus 1 in progress, 2 done. */
    public static final class Bill {
        public final String guid;
        public final String userGuid;
        public final long amount;
        public final int revnuExpndType;
        public final String name;
        public final String typeName;
        public final String manner;
        public final String createTime;
        public int transtnStatus = 2;

        Bill(String guid, String userGuid, long amount, int revnuExpndType, String name, String typeName, String manner) {
            this.guid = guid;
            this.userGuid = userGuid;
            this.amount = amount;
            this.revnuExpndType = revnuExpndType;
            this.name = name;
            this.typeName = typeName;
            this.manner = manner;
            this.createTime = now();
        }
    }

    public static final class Card {
        public final String guid;
        public final String bankName;
        public final String cardNumb;
        public final String typeName;
        public final String path;

        Card(String guid, String bankName, String cardNumb, String typeName, String path) {
            this.guid = guid;
            this.path = path;
            this.bankName = bankName;
            this.cardNumb = cardNumb;
            this.typeName = typeName;
        }
    }

    private final State state;
    private final Map<String, Long> balances = new HashMap<>();
    final List<Bill> bills = new ArrayList<>();

    private Wallets(State state) {
        this.state = state;
    }

    public static synchronized Wallets of(State state) {
        return BY_STATE.computeIfAbsent(state, Wallets::new);
    }

    public long balance(String userGuid) {
        return balances.getOrDefault(userGuid, 0L);
    }

    /** Adds money with an income bill; manner is where it came from. */
    public Bill credit(String userGuid, long cents, String name, String typeName, String manner) {
        balances.put(userGuid, balance(userGuid) + cents);
        return addBill(userGuid, cents, 1, name, typeName, manner);
    }

    /** Takes money with an expense bill; false (nothing changes) when the balance is short. */
    public Bill debit(String userGuid, long cents, String name, String typeName, String manner) {
        if (cents <= 0 || cents > balance(userGuid)) {
            return null;
        }
        balances.put(userGuid, balance(userGuid) - cents);
        return addBill(userGuid, cents, 2, name, typeName, manner);
    }

    /** The user's bound cards (kept by BankCardEndpoints), newest first. */
    public List<Card> cards(String userGuid) {
        List<Card> list = new ArrayList<>();
        User u = state.user(userGuid);
        for (int i = u == null ? -1 : u.cards.size() - 1; i >= 0; i--) {
            com.google.gson.JsonObject c = u.cards.get(i);
            list.add(new Card(c.get("guid").getAsString(), c.get("name").getAsString(),
                    c.get("cardNumb").getAsString(), c.get("typeName").getAsString(), c.get("path").getAsString()));
        }
        return list;
    }

    private Bill addBill(String userGuid, long cents, int type, String name, String typeName, String manner) {
        Bill b = new Bill(state.newGuid("bill"), userGuid, cents, type, name, typeName, manner);
        bills.add(0, b);
        return b;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
