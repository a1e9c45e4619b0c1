/*
 * Random six-digit int: [1, 10) times 100000, truncated to 100000–999999.
 */
package com.raltatec.crydcb.utils;

public class RandomNumUtils {
    /**
     * 获取6位数随机码
     * @return
     */
    public static int getRandomNumSix(){

        return (int) ((Math.random() * 9 + 1) * 100000);

    }
}
