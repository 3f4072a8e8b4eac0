package com.alpha.common.widget.gridPassword;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridPasswordViewTest {

    @Test
    public void typedDigitsFormThePasswordAndFillingAllCellsFinishesInput() {
        GridPasswordView view = new GridPasswordView(RuntimeEnvironment.getApplication());
        List<String> changes = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        view.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                changes.add(psw);
            }

            @Override
            public void onInputFinish(String psw) {
                finished.add(psw);
            }
        });
        EditText input = (EditText) view.getChildAt(view.getChildCount() - 1);

        for (String digit : new String[]{"1", "2", "3", "4", "5"}) {
            input.append(digit);
        }

        assertEquals("1234", view.getPassWord());
        assertEquals(List.of("1", "12", "123", "1234"), changes);
        assertEquals(List.of("1234"), finished);

        view.clearPassword();
        assertEquals("", view.getPassWord());
    }
}
