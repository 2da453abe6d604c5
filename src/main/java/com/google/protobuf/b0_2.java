package com.google.protobuf;

public class b0_2 {
}
