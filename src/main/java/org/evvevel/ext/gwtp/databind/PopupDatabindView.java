package org.evvevel.ext.gwtp.databind;

import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.PopupView;

/**
 * See {@link org.evvevel.mvp.databind.DatabindView} for more details
 */
@SuppressWarnings("WeakerAccess")
public interface PopupDatabindView<H extends DatabindUiHandlers>
    extends PopupView, HasUiHandlers<H>, org.evvevel.mvp.databind.DatabindView
{

}
