/*
 * Message kinds, each exposing its fixed integer code through CodedEnum, with 0 meaning unknown.
 */
package messaging;

import encoding.CodedEnum;

public enum MessageType implements CodedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int code;

  MessageType(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return this.code;
  }
}
