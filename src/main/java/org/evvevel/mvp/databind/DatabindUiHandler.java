package org.evvevel.mvp.databind;

/**
 * Implemented by a presenter to hear from its {@link DatabindView}
 */
public interface DatabindUiHandler
{

  /**
   * Called when the user changes a widget bound with {@link Strategy#TWO_WAY}
   */
  void onValueChanged(String propertyName, Object value);
}
