package service;

/** The configuration a ServiceClient is built with. */
public interface ServiceConfig {
}
