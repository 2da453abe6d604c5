package com.google.protobuf;

public class n_2 {
}
