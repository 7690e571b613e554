package org.evvevel.mvp.databind;

/**
 * Direction in which a bound widget and its property exchange values
 */
public enum Strategy
{
  /**
   * Values go from the view's setValue to the widget only
   */
  ONE_WAY,

  /**
   * The widget's value changes also come back: the value is stored and the
   * {@link DatabindUiHandler} is told
   */
  TWO_WAY
}
