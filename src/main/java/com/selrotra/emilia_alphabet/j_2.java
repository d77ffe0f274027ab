package com.selrotra.emilia_alphabet;

public class j_2 {
}
