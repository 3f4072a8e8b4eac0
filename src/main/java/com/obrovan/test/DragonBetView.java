package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One long-dragon streak: lottery, play, run length and period, with its two sides to bet on. A
 * tap picks a side (a second tap on it drops the pick) and tells the listener; once the selling
 * period has ended (by the server time given) the sides are locked and the listener is reset.
 */
public class DragonBetView extends LinearLayout {
    public interface Listener {
        void onReset();

        void onSelect(DragonBet dragonBet);
    }

    private final TextView titleView;
    private final Button leftButton;
    private final Button rightButton;
    private DragonBet entity;
    private Listener listener;
    private long sysTime;

    public DragonBetView(Context context) {
        this(context, null);
    }

    public DragonBetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(16, 12, 16, 12);
        titleView = new TextView(context);
        titleView.setTextColor(Color.rgb(33, 33, 33));
        LinearLayout sides = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        sides.addView(leftButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sides.addView(rightButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(titleView);
        addView(sides);
        leftButton.setOnClickListener(v -> pick(true));
        rightButton.setOnClickListener(v -> pick(false));
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDragonEntity(DragonBet entity) {
        this.entity = entity;
        if (entity == null) {
            return;
        }
        titleView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s  %s  x%d  %s",
                entity.getLotteryName(), entity.getPlayName(), entity.getCount(), entity.getSellingPeriodNo()));
        leftButton.setText(entity.getLeftOption());
        rightButton.setText(entity.getRightOption());
        boolean open = entity.getEndTime() == 0 || entity.getEndTime() > sysTime;
        leftButton.setEnabled(open);
        rightButton.setEnabled(open);
        paint(leftButton, entity.isSelected() && entity.isLeft());
        paint(rightButton, entity.isSelected() && entity.isRight());
        if (!open && entity.isSelected()) {
            entity.setSelected(false);
            if (listener != null) {
                listener.onReset();
            }
        }
    }

    private static void paint(Button button, boolean on) {
        button.setBackgroundColor(on ? Color.rgb(211, 47, 47) : Color.rgb(224, 224, 224));
        button.setTextColor(on ? Color.WHITE : Color.rgb(33, 33, 33));
    }

    private void pick(boolean left) {
        if (entity == null) {
            return;
        }
        boolean same = entity.isSelected() && entity.isLeft() == left;
        entity.setSelected(!same);
        entity.setLeft(!same && left);
        entity.setRight(!same && !left);
        setDragonEntity(entity);
        if (listener != null) {
            listener.onSelect(entity);
        }
    }
}
