package org.evvevel.core.util;

import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * Handle returned by a bind call; {@link #removeHandler()} undoes that one binding
 */
public interface Registration extends HandlerRegistration
{

}
