package com.selrotra.emilia_alphabet;

public class i_2 {
}
