package com.google.protobuf;

public class f1_2 {
}
