package com.google.protobuf;

public class p_2 {
}
