package org.evvevel.ext.gwtp.databind;

import com.gwtplatform.mvp.client.UiHandlers;

import org.evvevel.mvp.databind.DatabindUiHandler;

/**
 * See {@link DatabindUiHandler} for details
 */
@SuppressWarnings("WeakerAccess")
public interface DatabindUiHandlers extends DatabindUiHandler, UiHandlers
{

}
