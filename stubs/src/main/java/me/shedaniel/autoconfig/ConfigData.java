package me.shedaniel.autoconfig;

/** Stand-in for Cloth Config's AutoConfig ConfigData: marks a config class. */
public interface ConfigData {
}
