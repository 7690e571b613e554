package org.evvevel.ext.gwtp.databind;

import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.View;

/**
 * See {@link org.evvevel.mvp.databind.DatabindView} for more details
 */
@SuppressWarnings("WeakerAccess")
public interface DatabindView<H extends DatabindUiHandlers>
    extends View, HasUiHandlers<H>, org.evvevel.mvp.databind.DatabindView
{

}
