package org.evvevel.ext.gwtp.databind.client;

import com.gwtplatform.mvp.client.UiHandlers;

import org.evvevel.mvp.databind.DatabindUiHandler;

/**
 * A sub-interface of {@link org.evvevel.mvp.databind.DatabindUiHandler}
 * that also extends the {@link UiHandlers} interface.
 *
 */
public interface DatabindUiHandlers extends DatabindUiHandler, UiHandlers { }
