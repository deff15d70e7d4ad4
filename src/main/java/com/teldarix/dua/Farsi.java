package com.teldarix.dua;

// DisplayFragment creates it while it builds a page; it holds nothing the reader uses.

public class Farsi {
}
