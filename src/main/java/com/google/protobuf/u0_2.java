package com.google.protobuf;

public class u0_2 {
}
