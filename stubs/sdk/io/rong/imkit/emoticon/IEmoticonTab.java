// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// One tab of emoticons in the input bar.
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface IEmoticonTab {

    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);

    void onTableSelected(int position);
}
