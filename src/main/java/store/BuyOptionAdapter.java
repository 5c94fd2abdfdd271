package store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.statemachine.StateMachine;
import app.toothpaste.buy.BuyOption;

import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyItemView;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyView;

/**
 * The rows of the toothpaste shop's buy list: each option shows in a ToothPasteBuyItemView bound to
 * the shop's state machine, with the option's amount text and price. Which icon, badge, caption and
 * check mark a pack shows, no file shows, so they stay as the layout has them.
 */
public final class BuyOptionAdapter extends ArrayAdapter<BuyOption> {

    public final ToothPasteBuyView view;
    public final StateMachine stateMachine;

    public BuyOptionAdapter(ToothPasteBuyView view, Context context, StateMachine stateMachine) {
        super(context, 0);
        this.view = view;
        this.stateMachine = stateMachine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ToothPasteBuyItemView row = convertView instanceof ToothPasteBuyItemView
                ? (ToothPasteBuyItemView) convertView
                : (ToothPasteBuyItemView) LayoutInflater.from(getContext()).inflate(R.layout.toothpaste_buy_item, parent, false);
        row.bind(stateMachine);
        BuyOption option = getItem(position);
        row.item = option;
        row.titleView.setText(option.amountText);
        row.priceView.setText(option.price);
        return row;
    }
}
