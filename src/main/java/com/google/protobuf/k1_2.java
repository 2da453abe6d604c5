package com.google.protobuf;

public class k1_2 {
}
