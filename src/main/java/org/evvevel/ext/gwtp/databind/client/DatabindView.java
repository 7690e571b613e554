/*
 * Combines a GWTP view that takes typed UI handlers with the databind view contract.
 */
package org.evvevel.ext.gwtp.databind.client;

import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.View;

public interface DatabindView<H extends DatabindUiHandlers> extends
	View, HasUiHandlers<H>, org.evvevel.mvp.databind.DatabindView { }
