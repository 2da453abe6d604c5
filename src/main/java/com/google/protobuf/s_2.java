package com.google.protobuf;

public class s_2 {
}
