package com.google.protobuf;

public class h0_2 {
}
