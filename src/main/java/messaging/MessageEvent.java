/*
 * Message event kinds, each exposing its fixed integer code through CodedEnum, with 0 meaning
 * unknown.
 */
package messaging;

import encoding.CodedEnum;

public enum MessageEvent implements CodedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int code;

  MessageEvent(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return this.code;
  }
}
