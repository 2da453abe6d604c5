/*
 * Client OS kinds, each exposing its fixed integer code through CodedEnum, with 0 meaning unknown.
 */
package messaging;

import encoding.CodedEnum;

public enum ClientOs implements CodedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int code;

  ClientOs(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return this.code;
  }
}
