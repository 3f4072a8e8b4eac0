/*
 * Holds the three sign-in reply fields as strings with plain accessors; SignInEvent inherits them.
 * Because all three are strings, any arithmetic on experience or days needs the reader to parse
 * them.
 */
package com.obrovan.test;

/**
 * Reply of user/sign.
 */
public class SignInResult {
    private String experienceValue;
    private String experienceNext;
    private String signDay;

    public String getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public String getExperienceNext() {
        return experienceNext;
    }

    public void setExperienceNext(String experienceNext) {
        this.experienceNext = experienceNext;
    }

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }
}
