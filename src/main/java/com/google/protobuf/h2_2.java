package com.google.protobuf;

public class h2_2 {
}
