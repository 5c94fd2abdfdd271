package ads.config;

// Abstraction for accessing consent data from compliance system
public interface ConsentSource {}
