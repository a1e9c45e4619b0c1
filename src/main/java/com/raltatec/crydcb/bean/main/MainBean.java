package com.raltatec.crydcb.bean.main;

/**
 * Answer element of the getMain/getTEST endpoints. No caller reads a member of it.
 */
public class MainBean {

}
