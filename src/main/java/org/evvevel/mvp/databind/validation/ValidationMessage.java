/*
 * Holds one message text, set in the constructor and returned unchanged by getMessage.
 */
package org.evvevel.mvp.databind.validation;

/**
 * Message a presenter passes to the view with the result of a check
 */
public class ValidationMessage
{

  private final String message;

  public ValidationMessage(String message)
  {
    this.message = message;
  }

  public String getMessage()
  {
    return message;
  }
}
