/*
 * Declares an empty class with no fields or methods.
 */
package com.teltevex.talentservice.bean;

public class ReplacementBean {
}
