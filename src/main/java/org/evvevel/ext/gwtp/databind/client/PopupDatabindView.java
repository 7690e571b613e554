/*
 * Same contract as the plain databind view, but for a GWTP popup view.
 */
package org.evvevel.ext.gwtp.databind.client;

import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.PopupView;

public interface PopupDatabindView<H extends DatabindUiHandlers> extends
    PopupView, HasUiHandlers<H>, org.evvevel.mvp.databind.DatabindView { }
