package com.google.protobuf;

public class c0_2 {
}
