// Stand-in for pickerview (com.bigkoo.pickerview): option wheels over NumberPicker.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom picker layout, to wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
