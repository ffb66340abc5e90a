/*
 * Base for group fragments that also serve as ScrollableHelper scrollable containers.
 */
package com.fx.hxq.ui.group;

import com.fx.hxq.ui.base.BaseFragment;
import com.talrarel.helper.view.ScrollableHelper;

public abstract class BaseGroupFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer{
}
