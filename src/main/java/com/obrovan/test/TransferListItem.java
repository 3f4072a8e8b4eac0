package com.obrovan.test;

/** A guide essay as the name lookup returns it; the same fields as GuideEssay. */
public class TransferListItem extends GuideEssay {
}
