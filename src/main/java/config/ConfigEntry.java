/*
 * Declares no methods; it only gives implementing types this type.
 */
package config;

public interface ConfigEntry {
}
